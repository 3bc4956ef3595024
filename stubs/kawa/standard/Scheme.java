// Stand-in for the Scheme runtime library's kawa.standard.Scheme, written from this project's calls.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;

public class Scheme extends Language {
  private static final Scheme instance = new Scheme();

  /** (x): calls a procedure x with no arguments; any other x is its own value. */
  public static final Procedure applyToArgs = new Procedure() {
    @Override
    public Object apply1(Object x) throws Throwable {
      return x instanceof Procedure ? ((Procedure) x).apply0() : x;
    }
  };

  /** (proc, list): calls proc with the list's items. */
  public static final Procedure apply = new Procedure() {
    @Override
    public Object apply2(Object proc, Object args) throws Throwable {
      return ((Procedure) proc).applyN(((LList) args).toArray());
    }
  };

  public static Scheme getInstance() {
    return instance;
  }
}
