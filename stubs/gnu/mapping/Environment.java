// Stand-in for the Scheme runtime library's gnu.mapping.Environment, written from this project's calls.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/** Named bindings of symbols to values; a symbol put with null is bound. */
public class Environment {
  private final String name;
  private final Map<Symbol, Object> bindings = new HashMap<>();

  private Environment(String name) {
    this.name = name;
  }

  public static Environment make(String name) {
    return new Environment(name);
  }

  public void put(Symbol symbol, Object value) {
    bindings.put(symbol, value);
  }

  public boolean isBound(Symbol symbol) {
    return bindings.containsKey(symbol);
  }

  public Object get(Symbol symbol) {
    return bindings.get(symbol);
  }

  @Override
  public String toString() {
    return name;
  }
}
