// Stand-in for the component runtime's errors.StopBlocksExecution, written from this project's calls.
package com.google.appinventor.components.runtime.errors;

/** Ends the running blocks without an error. */
public class StopBlocksExecution extends RuntimeException {
}
