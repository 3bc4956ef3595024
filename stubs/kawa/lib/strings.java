// Stand-in for the Scheme runtime library's kawa.lib.strings, written from this project's calls.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

public class strings extends ModuleBody {
  /** string-append as a procedure of any number of arguments. */
  public static final ModuleMethod string$Mnappend = new ModuleMethod(new strings(), 1, "string-append", -4096);

  /** The display forms of the arguments, joined. */
  public static FString stringAppend(Object... args) {
    StringBuilder text = new StringBuilder();
    for (Object arg : args) {
      text.append(arg);
    }
    return new FString(text);
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    return method.selector == 1 ? stringAppend(args) : super.applyN(method, args);
  }
}
