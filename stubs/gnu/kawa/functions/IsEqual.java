// Stand-in for the Scheme runtime library's gnu.kawa.functions.IsEqual, written from this project's calls.
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
  public static boolean apply(Object a, Object b) {
    return Objects.equals(a, b);
  }
}
