// Stand-in for the Scheme runtime library's gnu.mapping.WrongType, written from this project's calls.
package gnu.mapping;

/** An argument of the wrong type was passed to a procedure. */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedure, int argument, Object value) {
    super("Argument #" + argument + " (" + value + ") to '" + procedure + "' has the wrong type", cause);
  }
}
