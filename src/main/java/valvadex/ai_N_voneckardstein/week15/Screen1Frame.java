/*
 * Routes calls on Screen1's procedure handles to the Screen1 methods they stand for, keyed by each
 * ModuleMethod's selector. Calls are grouped by argument count. matchN checks the argument types
 * and stores the arguments and procedure in the CallContext; applyN casts them and calls either
 * the method on form or the static thunk. Any selector a switch does not know goes to ModuleBody's
 * default.
 */
package valvadex.ai_N_voneckardstein.week15;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1Frame extends ModuleBody {
  /**
   * Back-reference set by Screen1's constructor; every case that calls an instance method goes
   * through it, while the static thunks do not use it.
   */
  Screen1 form;

  @Override
  public Object apply3(ModuleMethod moduleMethod, Object $serviceUuid, Object $characteristicUuid, Object $stringValues) throws Throwable {
    return moduleMethod.selector == 42 ? this.form.BluetoothLE1$StringsReceived($serviceUuid, $characteristicUuid, $stringValues) : super.apply3(moduleMethod, $serviceUuid, $characteristicUuid, $stringValues);
  }

  @Override
  public int match3(ModuleMethod moduleMethod, Object $serviceUuid, Object $characteristicUuid, Object $stringValues, CallContext callContext) {
    if (moduleMethod.selector != 42) {
      return super.match3(moduleMethod, $serviceUuid, $characteristicUuid, $stringValues, callContext);
    }
    callContext.value1 = $serviceUuid;
    callContext.value2 = $characteristicUuid;
    callContext.value3 = $stringValues;
    callContext.proc = moduleMethod;
    callContext.pc = 3;
    return 0;
  }

  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 18:
        return Screen1.nullValue();
      case 19:
        this.form.$define();
        return Values.empty;
      case 20:
        return Screen1.deviceNameValue();
      case 21:
        return Screen1.serviceUuidValue();
      case 22:
        return Screen1.txUuidValue();
      case 23:
        return Screen1.receivedTextValue();
      case 24:
        return Screen1.valuesListValue();
      case 25:
        return Screen1.formSetup();
      case 26:
        return Screen1.connectButtonInitRepl();
      case 27:
        return Screen1.connectButtonInit();
      // 28 and 31 are the button click handlers, instance methods reached through form.
      case 28:
        return this.form.Connect_Button$Click();
      case 29:
        return Screen1.disconnectButtonInitRepl();
      case 30:
        return Screen1.disconnectButtonInit();
      case 31:
        return this.form.Disconnect_Button$Click();
      case 32:
        return Screen1.statusInitRepl();
      case 33:
        return Screen1.statusInit();
      case 34:
        return Screen1.s1InitRepl();
      case 35:
        return Screen1.s1Init();
      case 36:
        return Screen1.s2InitRepl();
      case 37:
        return Screen1.s2Init();
      case 38:
        return Screen1.s3InitRepl();
      case 39:
        return Screen1.s3Init();
      case 40:
        return this.form.BluetoothLE1$Disconnected();
      case 41:
        return this.form.BluetoothLE1$Connected();
      default:
        return super.apply0(moduleMethod);
    }
  }

  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 18:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 19:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
      case 40:
      case 41:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      default:
        return super.match0(moduleMethod, callContext);
    }
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    switch (moduleMethod.selector) {
      case 1:
        return this.form.getSimpleName(obj);
      // The Bundle cast mirrors match1's instanceof check; onCreate returns nothing, so
      // Values.empty is returned.
      case 2: {
        Bundle bundle;
        try {
          bundle = (Bundle) obj;
        } catch (ClassCastException e) {
          throw new WrongType(e, "onCreate", 1, obj);
        }
        this.form.onCreate(bundle);
        return Values.empty;
      }
      case 3:
        this.form.androidLogForm(obj);
        return Values.empty;
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol) obj;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, obj);
        }
        return this.form.lookupInFormEnvironment(symbol);
      }
      case 7: {
        Symbol symbol;
        try {
          symbol = (Symbol) obj;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
        }
        // Converts the Java boolean to Boolean.TRUE or Boolean.FALSE for Scheme callers.
        return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 12:
        this.form.addToFormDoAfterCreation(obj);
        return Values.empty;
      case 13:
        this.form.sendError(obj);
        return Values.empty;
      // No cast here; match1 accepts only a Throwable for selector 14.
      case 14:
        return this.form.processException(obj);
      default:
        return super.apply1(moduleMethod, obj);
    }
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 1:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 2:
        if (!(obj instanceof Bundle)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 3:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 5:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 7:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 12:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 13:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      case 14:
        if (!(obj instanceof Throwable)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      default:
        return super.match1(moduleMethod, obj, callContext);
    }
  }

  @Override
  public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
    switch (moduleMethod.selector) {
      // Descriptor fields are passed through untyped; $define casts the container and component
      // name to Symbol when it reads them back.
      case 10:
        this.form.addToComponents(obj, obj2, obj3, obj4);
        return Values.empty;
      case 15: {
        Component component;
        try {
          component = (Component) obj;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, obj);
        }
        String componentName;
        try {
          componentName = (String) obj2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, obj2);
        }
        String eventName;
        try {
          eventName = (String) obj3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, obj3);
        }
        Object[] args;
        try {
          args = (Object[]) obj4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, obj4);
        }
        // dispatchEvent's boolean result is returned as a Boolean object.
        return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 16: {
        Component component;
        try {
          component = (Component) obj;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 1, obj);
        }
        String eventName;
        try {
          eventName = (String) obj2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
        }
        // The third argument follows Scheme truth: only Boolean.FALSE is false, so Boolean.TRUE,
        // null or any other object becomes true.
        boolean notAlreadyHandled = obj3 != Boolean.FALSE;
        Object[] args;
        try {
          args = (Object[]) obj4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
        }
        this.form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
      default:
        return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
    }
  }

  @Override
  public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 10:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.value3 = obj3;
        callContext.value4 = obj4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      case 15:
        if (!(obj instanceof Component)) {
          return -786431;
        }
        callContext.value1 = obj;
        if (!(obj2 instanceof String)) {
          return -786430;
        }
        callContext.value2 = obj2;
        if (!(obj3 instanceof String)) {
          return -786429;
        }
        callContext.value3 = obj3;
        if (!(obj4 instanceof Object[])) {
          return -786428;
        }
        callContext.value4 = obj4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      case 16:
        if (!(obj instanceof Component)) {
          return -786431;
        }
        callContext.value1 = obj;
        if (!(obj2 instanceof String)) {
          return -786430;
        }
        callContext.value2 = obj2;
        callContext.value3 = obj3;
        if (!(obj4 instanceof Object[])) {
          return -786428;
        }
        callContext.value4 = obj4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      default:
        return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
    }
  }

  @Override
  public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
    switch (moduleMethod.selector) {
      case 4: {
        Symbol symbol;
        try {
          symbol = (Symbol) obj;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, obj);
        }
        this.form.addToFormEnvironment(symbol, obj2);
        return Values.empty;
      }
      case 5: {
        Symbol symbol;
        try {
          symbol = (Symbol) obj;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, obj);
        }
        return this.form.lookupInFormEnvironment(symbol, obj2);
      }
      case 8: {
        Symbol symbol;
        try {
          symbol = (Symbol) obj;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, obj);
        }
        this.form.addToGlobalVarEnvironment(symbol, obj2);
        return Values.empty;
      }
      case 9:
        this.form.addToEvents(obj, obj2);
        return Values.empty;
      case 11:
        this.form.addToGlobalVars(obj, obj2);
        return Values.empty;
      case 17:
        return this.form.lookupHandler(obj, obj2);
      default:
        return super.apply2(moduleMethod, obj, obj2);
    }
  }

  @Override
  public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 4:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 5:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 8:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 9:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 11:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      case 17:
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      default:
        return super.match2(moduleMethod, obj, obj2, callContext);
    }
  }
}
