// Stand-in for the component runtime's Button, written from this project's calls.
package com.google.appinventor.components.runtime;

/** A button on its form; a click raises Click. */
public class Button implements Component {
  private final android.widget.Button view;
  private String name;

  public Button(Form container) {
    view = new android.widget.Button(container);
    view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
    container.addView(view);
  }

  public void setComponentName(String name) {
    this.name = name;
  }

  public void Text(String text) {
    view.setText(text);
  }
}
