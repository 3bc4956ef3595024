// Stand-in for the Scheme runtime library's gnu.kawa.reflect.Invoke, written from this project's calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/** Java constructors and methods called by name. A String parameter gets its argument's text. */
public class Invoke {
  /** (className, arg): a new object of the named class, from its public one-argument constructor. */
  public static final Procedure make = new Procedure() {
    @Override
    public Object apply2(Object className, Object arg) throws Throwable {
      for (Constructor<?> constructor : Class.forName(className.toString()).getConstructors()) {
        if (constructor.getParameterCount() == 1) {
          try {
            return constructor.newInstance(arg);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new NoSuchMethodException(className + " has no one-argument constructor");
    }
  };

  /** (obj, methodName, args...): the result of obj's public method of that name and count. */
  public static final Procedure invoke = new Procedure() {
    @Override
    public Object apply3(Object target, Object name, Object arg) throws Throwable {
      return applyN(new Object[] {target, name, arg});
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
      Object target = args[0];
      Object[] rest = Arrays.copyOfRange(args, 2, args.length);
      for (Method method : target.getClass().getMethods()) {
        if (method.getName().equals(args[1].toString()) && method.getParameterCount() == rest.length) {
          Class<?>[] types = method.getParameterTypes();
          for (int i = 0; i < rest.length; i++) {
            if (types[i] == String.class && rest[i] != null) {
              rest[i] = rest[i].toString();
            }
          }
          try {
            return method.invoke(target, rest);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new NoSuchMethodException(target.getClass().getName() + "." + args[1] + " with " + rest.length + " arguments");
    }
  };
}
