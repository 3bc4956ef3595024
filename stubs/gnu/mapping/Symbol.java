// Stand-in for the Scheme runtime library's gnu.mapping.Symbol, written from this project's calls.
package gnu.mapping;

public class Symbol {
  private final String name;

  public Symbol(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
