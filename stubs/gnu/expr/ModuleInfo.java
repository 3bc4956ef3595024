// Stand-in for the Scheme runtime library's gnu.expr.ModuleInfo, written from this project's calls.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps one instance of each module class. */
public class ModuleInfo {
  private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

  public static void register(Object instance) {
    instances.put(instance.getClass(), instance);
  }

  /** The registered instance of the module class; a new one is made and registered if none is. */
  public static Object find(Class<?> moduleClass) throws ReflectiveOperationException {
    Object instance = instances.get(moduleClass);
    if (instance == null) {
      instance = moduleClass.getConstructor().newInstance();
      register(instance);
    }
    return instance;
  }
}
