// Stand-in for the component runtime's errors.YailRuntimeError, written from this project's calls.
package com.google.appinventor.components.runtime.errors;

/** An error in the blocks at run time, with a type that names the fault. */
public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}
