// Stand-in for the Scheme runtime library's gnu.kawa.reflect.SlotSet, written from this project's calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotSet {
  /** (obj, name, value): sets obj's public field of that name. */
  public static final Procedure set$Mnfield$Ex = new Procedure() {
    @Override
    public Object apply3(Object target, Object name, Object value) throws Throwable {
      target.getClass().getField(name.toString()).set(target, value);
      return null;
    }
  };
}
