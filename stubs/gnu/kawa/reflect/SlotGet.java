// Stand-in for the Scheme runtime library's gnu.kawa.reflect.SlotGet, written from this project's calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotGet {
  /** (obj, name): the value of obj's public field of that name. */
  public static final Procedure field = new Procedure() {
    @Override
    public Object apply2(Object target, Object name) throws Throwable {
      return target.getClass().getField(name.toString()).get(target);
    }
  };
}
