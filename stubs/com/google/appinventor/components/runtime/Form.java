// Stand-in for the component runtime's Form, written from this project's calls.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A screen. onCreate lays out a vertical column, makes this the active form and runs the
 * screen's $define, whose visible components add their views to the column in creation order.
 */
public abstract class Form extends AppInventorCompatActivity implements Component, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout column;
  private String appName;
  private boolean showListsAsJson;
  private String sizing;

  public abstract void $define();

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    column = new LinearLayout(this);
    column.setOrientation(LinearLayout.VERTICAL);
    setContentView(column);
    activeForm = this;
    $define();
  }

  void addView(View view) {
    column.addView(view);
  }

  /** The stand-in components need no step after their properties are set. */
  public void callInitialize(Object component) {
  }

  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  public void ActionBar(boolean show) {
    ActionBar bar = getActionBar();
    if (bar != null) {
      if (show) {
        bar.show();
      } else {
        bar.hide();
      }
    }
  }

  public void AppName(String name) {
    appName = name;
  }

  public void ScreenOrientation(String orientation) {
    setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : "landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  public void ShowListsAsJson(boolean json) {
    showListsAsJson = json;
  }

  public void Sizing(String mode) {
    sizing = mode;
  }

  public void Title(String title) {
    setTitle(title);
  }
}
