// Stand-in for the component runtime's HandlesEventDispatching, written from this project's calls.
package com.google.appinventor.components.runtime;

/** What takes the events of the components registered with it: the form. */
public interface HandlesEventDispatching {
  /** Runs the handler of componentName's eventName if that name stands for component. */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  /** Runs the form's handler for eventName of any component of component's type. */
  void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
