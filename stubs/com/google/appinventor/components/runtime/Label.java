// Stand-in for the component runtime's Label, written from this project's calls.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

/** A line of text on its form. */
public class Label implements Component {
  private final TextView view;
  private String name;

  public Label(Form container) {
    view = new TextView(container);
    container.addView(view);
  }

  public void setComponentName(String name) {
    this.name = name;
  }

  public void Text(String text) {
    view.setText(text);
  }
}
