// Stand-in for the Scheme runtime library's gnu.mapping.SimpleSymbol, written from this project's calls.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A symbol that readResolve interns: one object for each name. */
public class SimpleSymbol extends Symbol {
  private static final Map<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  public Object readResolve() {
    SimpleSymbol first = interned.putIfAbsent(getName(), this);
    return first == null ? this : first;
  }
}
