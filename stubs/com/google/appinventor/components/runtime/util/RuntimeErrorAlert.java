// Stand-in for the component runtime's util.RuntimeErrorAlert, written from this project's calls.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;

public class RuntimeErrorAlert {
  /** Shows title and message on the activity, with one button that ends the activity. */
  public static void alert(Object activity, boolean cancelable, String message, String title, String buttonText) {
    Activity screen = (Activity) activity;
    new AlertDialog.Builder(screen)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setNeutralButton(buttonText, (dialog, which) -> screen.finish())
        .show();
  }
}
