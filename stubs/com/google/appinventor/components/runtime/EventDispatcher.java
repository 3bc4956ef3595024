// Stand-in for the component runtime's EventDispatcher, written from this project's calls.
package com.google.appinventor.components.runtime;

import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Hands the events that components raise to the delegates registered for them. */
public class EventDispatcher {
  /** For each event name, the (delegate, component name) pairs registered for it, in order. */
  private static final Map<String, Set<Map.Entry<HandlesEventDispatching, String>>> registrations = new HashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
    registrations.computeIfAbsent(eventName, name -> new LinkedHashSet<>()).add(new SimpleImmutableEntry<>(delegate, componentName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
    Set<Map.Entry<HandlesEventDispatching, String>> registered = registrations.get(eventName);
    if (registered != null) {
      registered.remove(new SimpleImmutableEntry<>(delegate, componentName));
    }
  }

  /** The name a handler is bound under, e.g. Connect_Button$Click. */
  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Offers the event to each delegate under each component name registered for it (the delegate
   * tells whether that name stands for component), then to those delegates' generic handlers.
   * Returns whether a handler ran.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    List<Map.Entry<HandlesEventDispatching, String>> registered = new ArrayList<>(registrations.getOrDefault(eventName, Set.of()));
    Set<HandlesEventDispatching> delegates = new LinkedHashSet<>();
    boolean handled = false;
    for (Map.Entry<HandlesEventDispatching, String> registration : registered) {
      delegates.add(registration.getKey());
      handled |= registration.getKey().dispatchEvent(component, registration.getValue(), eventName, args);
    }
    for (HandlesEventDispatching delegate : delegates) {
      delegate.dispatchGenericEvent(component, eventName, !handled, args);
    }
    return handled;
  }
}
