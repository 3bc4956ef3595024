// Stand-in for the component runtime's errors.PermissionException, written from this project's calls.
package com.google.appinventor.components.runtime.errors;

/** A component needed a permission that the app does not have. */
public class PermissionException extends RuntimeException {
  private final String permissionNeeded;

  public PermissionException(String permissionNeeded) {
    super("Permission " + permissionNeeded + " is needed");
    this.permissionNeeded = permissionNeeded;
  }

  public String getPermissionNeeded() {
    return permissionNeeded;
  }
}
