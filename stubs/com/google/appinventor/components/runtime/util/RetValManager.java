// Stand-in for the component runtime's util.RetValManager, written from this project's calls.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

/** Keeps the errors that the blocks send, in order, until the REPL's client fetches them. */
public class RetValManager {
  private static final List<String> errors = new ArrayList<>();

  public static synchronized void sendError(String error) {
    errors.add(error);
  }

  /** The errors sent since the last fetch, oldest first. */
  public static synchronized List<String> fetch() {
    List<String> sent = new ArrayList<>(errors);
    errors.clear();
    return sent;
  }
}
