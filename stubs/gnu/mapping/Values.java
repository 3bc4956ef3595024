// Stand-in for the Scheme runtime library's gnu.mapping.Values, written from this project's calls.
package gnu.mapping;

import gnu.lists.Consumer;

/** Results of an expression; empty is the result of one that yields none. */
public class Values {
  public static final Values empty = new Values();

  public static void writeValues(Object value, Consumer out) {
    if (value != empty) {
      out.writeObject(value);
    }
  }
}
