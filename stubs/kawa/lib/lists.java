// Stand-in for the Scheme runtime library's kawa.lib.lists, written from this project's calls.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
  public static final Procedure car = item(0);
  public static final Procedure cadr = item(1);
  public static final Procedure caddr = item(2);
  public static final Procedure cadddr = item(3);
  public static final Procedure cdr = new Procedure() {
    @Override
    public Object apply1(Object pair) {
      return ((Pair) pair).getCdr();
    }
  };

  private static Procedure item(int index) {
    return new Procedure() {
      @Override
      public Object apply1(Object list) {
        for (int i = 0; i < index; i++) {
          list = ((Pair) list).getCdr();
        }
        return ((Pair) list).getCar();
      }
    };
  }

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }

  /** A new list with the items of list in reverse order. */
  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object item : list) {
      reversed = cons(item, reversed);
    }
    return reversed;
  }
}
