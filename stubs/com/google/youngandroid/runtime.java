// Stand-in for the screen-language runtime module (com.google.youngandroid.runtime), written from
// this project's calls. YAIL lists are gnu.lists.LList values.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import java.util.List;
import java.util.regex.Pattern;

import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
  /** The REPL flag: FALSE unless the host sets it. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The current form. */
  public static Object $Stthis$Mnform$St;
  public static Object $Stthe$Mnnull$Mnvalue$St = null;

  private static final Object NOT_COERCIBLE = new Object();

  /** (item...): a list of the arguments. */
  public static final Procedure make$Mnyail$Mnlist = new Procedure() {
    @Override
    public Object applyN(Object[] items) {
      return LList.makeList(items, 0);
    }
  };

  /** (list, index): the item at a 1-based index. */
  public static final Procedure yail$Mnlist$Mnget$Mnitem = new Procedure() {
    @Override
    public Object apply2(Object list, Object index) {
      int position = ((Number) index).intValue();
      int length = ((LList) list).size();
      if (position < 1 || position > length) {
        signalRuntimeError("Select list item: Attempt to get item number " + position + " of a list of length " + length + ": " + list,
            position < 1 ? "List index smaller than 1" : "List index too large");
      }
      return ((LList) list).get(position - 1);
    }
  };

  /** (text, at): the parts of text between plain occurrences of at. */
  public static final Procedure string$Mnsplit = new Procedure() {
    @Override
    public Object apply2(Object text, Object at) {
      return LList.makeList(text.toString().split(Pattern.quote(at.toString()), -1), 0);
    }
  };

  /** The module's state is in its static fields, set when the class loads; nothing is reset. */
  @Override
  public void run() {
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  private static Object formMember(String name) throws Throwable {
    return SlotGet.field.apply2($Stthis$Mnform$St, name);
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    ((Procedure) formMember("add$Mnto$Mnglobal$Mnvar$Mnenvironment")).apply2(name, value);
    return null;
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object notFound) throws Throwable {
    Environment globals = (Environment) formMember("global$Mnvar$Mnenvironment");
    return globals.isBound(name) ? globals.get(name) : notFound;
  }

  public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    ((Procedure) formMember("add$Mnto$Mnform$Mnenvironment")).apply2(name, value);
    return null;
  }

  /** A component, or the component that a symbol names in the current form. */
  private static Object component(Object component) throws Throwable {
    if (!(component instanceof Symbol)) {
      return component;
    }
    if (component == formMember("form$Mnname$Mnsymbol")) {
      return $Stthis$Mnform$St;
    }
    Object found = ((Procedure) formMember("lookup$Mnin$Mnform$Mnenvironment")).apply2(component, Boolean.FALSE);
    if (!(found instanceof Component)) {
      signalRuntimeError("Cannot find the component: " + component, "Problem with application");
    }
    return found;
  }

  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "text":
        return value == null ? NOT_COERCIBLE : getDisplayRepresentation(value);
      case "number":
        if (value instanceof Number) {
          return value;
        }
        try {
          return Double.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
          return NOT_COERCIBLE;
        }
      case "boolean":
        return value instanceof Boolean ? value : NOT_COERCIBLE;
      case "list":
        value = sanitizeComponentData(value);
        return value instanceof LList ? value : NOT_COERCIBLE;
      default:
        return value;
    }
  }

  /** Each argument coerced to its type; a failure signals an error naming the operation. */
  private static Object[] coerceArgs(Object operation, Object args, Object types) {
    Object[] values = ((LList) args).toArray();
    Object[] typeList = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], typeList[i]);
      if (values[i] == NOT_COERCIBLE) {
        signalRuntimeError("The operation " + operation + " cannot accept the arguments: " + args, "Bad arguments to " + operation);
      }
    }
    return values;
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    Object[] coerced = coerceArgs(property, Pair.make(value, LList.Empty), Pair.make(type, LList.Empty));
    return Invoke.invoke.applyN(new Object[] {component(component), property, coerced[0]});
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    Object[] coerced = coerceArgs(method, args, types);
    Object[] call = new Object[coerced.length + 2];
    call[0] = component(component);
    call[1] = method;
    System.arraycopy(coerced, 0, call, 2, coerced.length);
    return sanitizeComponentData(Invoke.invoke.applyN(call));
  }

  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) throws Throwable {
    return ((Procedure) primitive).applyN(coerceArgs(name, args, types));
  }

  /** A java.util.List or array from a component becomes a YAIL list; other values stay. */
  public static Object sanitizeComponentData(Object data) {
    if (data instanceof LList) {
      return data;
    }
    if (data instanceof List) {
      return LList.makeList(((List<?>) data).toArray(), 0);
    }
    return data instanceof Object[] ? LList.makeList((Object[]) data, 0) : data;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  /** The text a user sees for a value. */
  public static String getDisplayRepresentation(Object value) {
    // In this stub, String.valueOf gives the text, so null shows as "null" and a list shows as
    // LList's toString; the runtime module's version handles numbers, booleans and lists with
    // rules of its own.
    return String.valueOf(value);
  }

  /** In the REPL: makes the component at once, as the form's $define does for queued ones. */
  public static Object addComponentWithinRepl(Object container, Object type, Object name, Object init) throws Throwable {
    Object created = Invoke.make.apply2(type, component(container));
    Invoke.invoke.apply3(created, "setComponentName", name);
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, created);
    addToCurrentFormEnvironment((Symbol) name, created);
    if (init != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(init);
    }
    ((Form) $Stthis$Mnform$St).callInitialize(created);
    return null;
  }
}
