// Stand-in for the Scheme runtime library's gnu.kawa.functions.GetNamedPart, written from this project's calls.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

public class GetNamedPart {
  /** (obj, name): a procedure that calls obj's no-argument method of that name. */
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object apply2(Object container, Object name) {
      return new Procedure() {
        @Override
        public Object apply0() throws Throwable {
          return Invoke.invoke.applyN(new Object[] {container, name});
        }
      };
    }
  };
}
