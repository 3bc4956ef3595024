// Stand-in for the Scheme runtime library's kawa.standard.require, written from this project's calls.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
  /** The registered instance of the named module class, made and registered if there is none. */
  public static Object find(String className) throws ReflectiveOperationException {
    return ModuleInfo.find(Class.forName(className));
  }
}
