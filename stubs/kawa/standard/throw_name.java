// Stand-in for the Scheme runtime library's kawa.standard.throw_name, written from this project's calls.
package kawa.standard;

import gnu.mapping.Procedure;

public class throw_name {
  /** (throwable): throws it unchanged. */
  public static final Procedure throwName = new Procedure() {
    @Override
    public Object apply1(Object thrown) throws Throwable {
      throw (Throwable) thrown;
    }
  };
}
