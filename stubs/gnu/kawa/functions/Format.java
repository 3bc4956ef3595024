// Stand-in for the Scheme runtime library's gnu.kawa.functions.Format, written from this project's calls.
package gnu.kawa.functions;

public class Format {
  /**
   * Formats args[start] with the objects after it: each ~A takes the next object's display form.
   */
  public static String formatToString(int start, Object... args) {
    String format = args[start].toString();
    StringBuilder out = new StringBuilder();
    int next = start + 1;
    for (int i = 0; i < format.length(); i++) {
      if (format.startsWith("~A", i)) {
        out.append(args[next++]);
        i++;
      } else {
        out.append(format.charAt(i));
      }
    }
    return out.toString();
  }
}
