/*
 * Drives an App Inventor screen that connects to a Bluetooth LE device, subscribes to a
 * characteristic, and shows three comma-separated readings as " mm" labels. Setup runs in two
 * phases. run records global variables, screen properties, components, handlers and event
 * registrations: it applies them at once when the runtime reports a REPL, and otherwise queues
 * them in the pending lists. $define then replays those lists to build the components, bind the
 * globals, run the init thunks and register events. Incoming events reach dispatchEvent, which
 * finds the handler procedure bound in form-environment under its component and event name; each
 * handler and thunk is a ModuleMethod whose selector Screen1Frame maps back to a method here.
 */
package valvadex.ai_N_voneckardstein.week15;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import edu.mit.appinventor.ble.BluetoothLE;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;
import kawa.standard.throw_name;

/**
 * Form subclass that is also Runnable: run() executes the module body, and $define calls it before
 * replaying the queued setup.
 */
public class Screen1 extends Form implements Runnable {
  /**
   * Static handle to the screen. run resets it to null, and $define sets it to the instance once
   * run has finished, so it is null while the body executes.
   */
  public static Screen1 Screen1;
  /**
   * Zero-argument procedures built in the constructor; each carries a selector that
   * Screen1Frame.apply0 maps to the matching static value or init method. Because they are static,
   * they are replaced whenever another Screen1 is constructed, and run hands them to the pending
   * lists by reference.
   */
  static ModuleMethod nullThunk = null;
  static ModuleMethod deviceNameThunk = null;
  static ModuleMethod serviceUuidThunk = null;
  static ModuleMethod txUuidThunk = null;
  static ModuleMethod receivedTextThunk = null;
  static ModuleMethod valuesListThunk = null;
  static ModuleMethod formSetupThunk = null;
  static ModuleMethod connectButtonInitReplThunk = null;
  static ModuleMethod connectButtonInitThunk = null;
  static ModuleMethod disconnectButtonInitReplThunk = null;
  static ModuleMethod disconnectButtonInitThunk = null;
  static ModuleMethod statusInitReplThunk = null;
  static ModuleMethod statusInitThunk = null;
  static ModuleMethod s1InitReplThunk = null;
  static ModuleMethod s1InitThunk = null;
  static ModuleMethod s2InitReplThunk = null;
  static ModuleMethod s2InitThunk = null;
  static ModuleMethod s3InitReplThunk = null;
  static ModuleMethod s3InitThunk = null;
  /**
   * Interned names used as keys for components, properties, handlers and globals, filled in by the
   * static block below.
   */
  static final SimpleSymbol numberSymbol;
  static final SimpleSymbol listSymbol;
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchGenericEventSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol getSimpleNameSymbol;
  static final SimpleSymbol stringsReceivedSymbol;
  static final SimpleSymbol bluetoothLE1StringsReceivedSymbol;
  static final SimpleSymbol textSymbol;
  static final PairWithPosition s3JoinParamTypes;
  static final PairWithPosition s3SelectParamTypes;
  static final IntNum three;
  static final PairWithPosition s2JoinParamTypes;
  static final PairWithPosition s2SelectParamTypes;
  static final IntNum two;
  static final PairWithPosition s1JoinParamTypes;
  static final PairWithPosition s1SelectParamTypes;
  static final PairWithPosition splitParamTypes;
  static final PairWithPosition receivedTextSelectParamTypes;
  /**
   * 1-based item indexes: the StringsReceived handler uses one to pick the received string, and
   * one, two and three to pick the split values for S1, S2 and S3.
   */
  static final IntNum one;
  /**
   * Appears only in the unbound-variable error message of the StringsReceived handler.
   */
  static final SimpleSymbol stringValuesSymbol;
  static final SimpleSymbol connectedSymbol;
  static final SimpleSymbol bluetoothLE1ConnectedSymbol;
  static final SimpleSymbol booleanSymbol;
  static final PairWithPosition registerParamTypes;
  static final SimpleSymbol registerForStringsSymbol;
  static final SimpleSymbol disconnectedSymbol;
  static final SimpleSymbol bluetoothLE1DisconnectedSymbol;
  /**
   * Fully qualified component class names. For each component, run passes one of a pair to
   * addComponentWithinRepl on the REPL path and the other to addToComponents, where $define later
   * hands it to Invoke.make.
   */
  static final FString bluetoothLEClassName2;
  static final FString bluetoothLEClassName1;
  static final FString labelClassName8;
  static final SimpleSymbol s3Symbol;
  static final FString labelClassName7;
  static final FString labelClassName6;
  static final SimpleSymbol s2Symbol;
  static final FString labelClassName5;
  static final FString labelClassName4;
  static final SimpleSymbol s1Symbol;
  static final FString labelClassName3;
  static final FString labelClassName2;
  static final FString labelClassName1;
  static final SimpleSymbol disconnectButtonClickSymbol;
  static final SimpleSymbol disconnectMethodSymbol;
  static final FString buttonClassName4;
  static final SimpleSymbol disconnectButtonSymbol;
  static final FString buttonClassName3;
  static final SimpleSymbol clickSymbol;
  static final SimpleSymbol connectButtonClickSymbol;
  static final PairWithPosition connectParamTypes;
  static final SimpleSymbol connectMethodSymbol;
  static final SimpleSymbol bluetoothLE1Symbol;
  static final SimpleSymbol statusSymbol;
  static final FString buttonClassName2;
  static final SimpleSymbol textPropertySymbol;
  static final SimpleSymbol connectButtonSymbol;
  static final FString buttonClassName1;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol sizingSymbol;
  static final SimpleSymbol showListsAsJsonSymbol;
  static final SimpleSymbol screenOrientationSymbol;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol actionBarSymbol;
  /**
   * Global variable names carry the g$ prefix; they key the entries in global-var environment and
   * the lookups done inside the handlers.
   */
  static final SimpleSymbol valuesListSymbol;
  static final SimpleSymbol receivedTextSymbol;
  static final SimpleSymbol txUuidSymbol;
  static final SimpleSymbol serviceUuidSymbol;
  static final SimpleSymbol deviceNameSymbol;
  /**
   * Bound by $define through nullThunk, so *the-null-value* exists as a global whose value is
   * null.
   */
  static final SimpleSymbol theNullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol screen1Symbol;
  /**
   * Procedure handles for the form's helper methods and handlers, created in the constructor; the
   * number given to each becomes the selector that Screen1Frame switches on.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  /**
   * Handlers bound in form-environment under their Component$Event names, which is how
   * dispatchEvent finds them through lookupHandler.
   */
  public final ModuleMethod Connect_Button$Click;
  public final ModuleMethod Disconnect_Button$Click;
  public final ModuleMethod BluetoothLE1$Disconnected;
  public final ModuleMethod BluetoothLE1$Connected;
  public final ModuleMethod BluetoothLE1$StringsReceived;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Maps names to objects: the screen itself, each created component and each event handler.
   * dispatchEvent compares the component bound here with the event source.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds the global variables, filled by $define from global-vars-to-create.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * The four pending lists are built by consing onto the front, so they hold entries newest first.
   * $define reverses the component, global and after-creation lists before use, but walks the
   * event list as stored.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Component fields stay null until $define builds each component and stores it with SlotSet
   * under its name, so each field name must equal its component symbol.
   */
  public BluetoothLE BluetoothLE1;
  public Button Connect_Button;
  public Button Disconnect_Button;
  public Label S1;
  public Label S2;
  public Label S3;
  public Label Status;

  static {
    // Any Throwable from building the constants is rethrown unchanged through rethrow$, without a
    // checked-exception wrapper.
    try {
      // readResolve returns the shared interned symbol of this name, so these constants are the
      // same objects as symbols of that name created elsewhere, and identity comparisons match.
      numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      listSymbol = (SimpleSymbol) new SimpleSymbol("list").readResolve();
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      stringsReceivedSymbol = (SimpleSymbol) new SimpleSymbol("StringsReceived").readResolve();
      bluetoothLE1StringsReceivedSymbol = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$StringsReceived").readResolve();
      textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Argument type lists passed with the primitive calls in the StringsReceived handler. The
      // JoinParamTypes lists are (text text text) for the three-part join, the SelectParamTypes lists
      // are (list number), and splitParamTypes is (text text).
      s3JoinParamTypes = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324632), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324627), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324621);
      s3SelectParamTypes = PairWithPosition.make(listSymbol, PairWithPosition.make(numberSymbol, LList.Empty, "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324584), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324578);
      three = IntNum.make(3);
      s2JoinParamTypes = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324372), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324367), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324361);
      s2SelectParamTypes = PairWithPosition.make(listSymbol, PairWithPosition.make(numberSymbol, LList.Empty, "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324324), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324318);
      two = IntNum.make(2);
      s1JoinParamTypes = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324112), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324107), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324101);
      s1SelectParamTypes = PairWithPosition.make(listSymbol, PairWithPosition.make(numberSymbol, LList.Empty, "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324064), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 324058);
      splitParamTypes = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 323858), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 323852);
      receivedTextSelectParamTypes = PairWithPosition.make(listSymbol, PairWithPosition.make(numberSymbol, LList.Empty, "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 323715), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 323709);
      one = IntNum.make(1);
      stringValuesSymbol = (SimpleSymbol) new SimpleSymbol("$stringValues").readResolve();
      connectedSymbol = (SimpleSymbol) new SimpleSymbol("Connected").readResolve();
      bluetoothLE1ConnectedSymbol = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$Connected").readResolve();
      booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      // Types for RegisterForStrings: service UUID as text, characteristic UUID as text, then a
      // boolean.
      registerParamTypes = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, PairWithPosition.make(booleanSymbol, LList.Empty, "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 315603), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 315598), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 315592);
      registerForStringsSymbol = (SimpleSymbol) new SimpleSymbol("RegisterForStrings").readResolve();
      disconnectedSymbol = (SimpleSymbol) new SimpleSymbol("Disconnected").readResolve();
      bluetoothLE1DisconnectedSymbol = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$Disconnected").readResolve();
      bluetoothLEClassName2 = new FString("edu.mit.appinventor.ble.BluetoothLE");
      bluetoothLEClassName1 = new FString("edu.mit.appinventor.ble.BluetoothLE");
      labelClassName8 = new FString("com.google.appinventor.components.runtime.Label");
      s3Symbol = (SimpleSymbol) new SimpleSymbol("S3").readResolve();
      labelClassName7 = new FString("com.google.appinventor.components.runtime.Label");
      labelClassName6 = new FString("com.google.appinventor.components.runtime.Label");
      s2Symbol = (SimpleSymbol) new SimpleSymbol("S2").readResolve();
      labelClassName5 = new FString("com.google.appinventor.components.runtime.Label");
      labelClassName4 = new FString("com.google.appinventor.components.runtime.Label");
      s1Symbol = (SimpleSymbol) new SimpleSymbol("S1").readResolve();
      labelClassName3 = new FString("com.google.appinventor.components.runtime.Label");
      labelClassName2 = new FString("com.google.appinventor.components.runtime.Label");
      labelClassName1 = new FString("com.google.appinventor.components.runtime.Label");
      disconnectButtonClickSymbol = (SimpleSymbol) new SimpleSymbol("Disconnect_Button$Click").readResolve();
      disconnectMethodSymbol = (SimpleSymbol) new SimpleSymbol("Disconnect").readResolve();
      buttonClassName4 = new FString("com.google.appinventor.components.runtime.Button");
      disconnectButtonSymbol = (SimpleSymbol) new SimpleSymbol("Disconnect_Button").readResolve();
      buttonClassName3 = new FString("com.google.appinventor.components.runtime.Button");
      clickSymbol = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      connectButtonClickSymbol = (SimpleSymbol) new SimpleSymbol("Connect_Button$Click").readResolve();
      // Types for ConnectToDeviceWithServiceAndName: the service UUID, then the device name, both
      // as text.
      connectParamTypes = PairWithPosition.make(textSymbol, PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 127201), "/tmp/1778061218744_8538271594237700096-0/youngandroidproject/../src/valvadex/ai_sample_user/week15/Screen1.yail", 127195);
      connectMethodSymbol = (SimpleSymbol) new SimpleSymbol("ConnectToDeviceWithServiceAndName").readResolve();
      bluetoothLE1Symbol = (SimpleSymbol) new SimpleSymbol("BluetoothLE1").readResolve();
      statusSymbol = (SimpleSymbol) new SimpleSymbol("Status").readResolve();
      buttonClassName2 = new FString("com.google.appinventor.components.runtime.Button");
      textPropertySymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      connectButtonSymbol = (SimpleSymbol) new SimpleSymbol("Connect_Button").readResolve();
      buttonClassName1 = new FString("com.google.appinventor.components.runtime.Button");
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      sizingSymbol = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      showListsAsJsonSymbol = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
      screenOrientationSymbol = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      actionBarSymbol = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      // Symbols of the five globals; $define creates the globals in the order that run declares
      // them.
      valuesListSymbol = (SimpleSymbol) new SimpleSymbol("g$valuesList").readResolve();
      receivedTextSymbol = (SimpleSymbol) new SimpleSymbol("g$received_text").readResolve();
      txUuidSymbol = (SimpleSymbol) new SimpleSymbol("g$TX_UUID").readResolve();
      serviceUuidSymbol = (SimpleSymbol) new SimpleSymbol("g$SERVICE_UUID").readResolve();
      deviceNameSymbol = (SimpleSymbol) new SimpleSymbol("g$DEVICE_NAME").readResolve();
      // Name of the null-valued global that $define adds.
      theNullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      screen1Symbol = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable th) {
      throw rethrow$(th);
    }
  }

  public Object lookupInFormEnvironment(Symbol symbol) {
    // Passes Boolean.FALSE as the not-found value, so callers such as dispatchGenericEvent test
    // the result against Boolean.FALSE rather than null.
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  @Override
  public void run() {
    // Swaps in VoidConsumer so that values run(CallContext) writes to the consumer are discarded,
    // then hands the saved consumer and any captured failure to runCleanup.
    CallContext $ctx = CallContext.getInstance();
    Consumer consumer = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run($ctx);
      failure = null;
    } catch (Throwable th) {
      failure = th;
    }
    ModuleBody.runCleanup($ctx, failure, consumer);
  }

  /**
   * Module body. Each block tests the runtime's REPL flag: any value other than Boolean.FALSE
   * means apply the effect now and write its result to the caller's consumer; otherwise the effect
   * is recorded in a pending list for $define.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;

    // Load the YAIL runtime module before the form is set up.
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // form-environment is named "Screen1" and the globals environment "Screen1-global-vars"; both
    // names are built from screen1Symbol.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screen1Symbol));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(screen1Symbol), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    this.Screen1 = null;
    this.form$Mnname$Mnsymbol = screen1Symbol;
    // The pending lists start empty, and $define consumes them after this body returns.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(deviceNameSymbol, deviceNameValue()), $result);
    } else {
      // The deferred path stores the symbol with its thunk; $define calls the thunk later and
      // binds the result in global-var environment.
      addToGlobalVars(deviceNameSymbol, deviceNameThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(serviceUuidSymbol, serviceUuidValue()), $result);
    } else {
      addToGlobalVars(serviceUuidSymbol, serviceUuidThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(txUuidSymbol, txUuidValue()), $result);
    } else {
      addToGlobalVars(txUuidSymbol, txUuidThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(receivedTextSymbol, receivedTextValue()), $result);
    } else {
      addToGlobalVars(receivedTextSymbol, receivedTextThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(valuesListSymbol, valuesListValue()), $result);
    } else {
      addToGlobalVars(valuesListSymbol, valuesListThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Screen properties are applied directly in the REPL; the deferred path below runs the same
      // assignments through formSetup.
      runtime.setAndCoerceProperty$Ex(screen1Symbol, actionBarSymbol, Boolean.TRUE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, appNameSymbol, "week15", textSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, screenOrientationSymbol, "unspecified", textSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, showListsAsJsonSymbol, Boolean.TRUE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(screen1Symbol, sizingSymbol, "Responsive", textSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(screen1Symbol, titleSymbol, "ToF BLE Interface", textSymbol), $result);
    } else {
      // Wrapped in a Promise so $define can force it, running formSetup once before any component
      // is built.
      addToFormDoAfterCreation(new Promise(formSetupThunk));
    }
    // The field stays null until the component is created, either by the runtime here or later by
    // $define.
    this.Connect_Button = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The REPL path builds the component now and runs its InitRepl thunk; the deferred path
      // records a (container type name init) descriptor.
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, buttonClassName1, connectButtonSymbol, connectButtonInitReplThunk), $result);
    } else {
      addToComponents(screen1Symbol, buttonClassName2, connectButtonSymbol, connectButtonInitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Binds the click handler under "Connect_Button$Click"; lookupHandler finds it only if
      // EventDispatcher.makeFullEventName yields that same name from "Connect_Button" and "Click".
      runtime.addToCurrentFormEnvironment(connectButtonClickSymbol, this.Connect_Button$Click);
    } else {
      addToFormEnvironment(connectButtonClickSymbol, this.Connect_Button$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the event is registered with the runtime's current form object; otherwise
      // $define registers the queued pair against this form.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Connect_Button", "Click");
    } else {
      addToEvents(connectButtonSymbol, clickSymbol);
    }
    this.Disconnect_Button = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, buttonClassName3, disconnectButtonSymbol, disconnectButtonInitReplThunk), $result);
    } else {
      addToComponents(screen1Symbol, buttonClassName4, disconnectButtonSymbol, disconnectButtonInitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(disconnectButtonClickSymbol, this.Disconnect_Button$Click);
    } else {
      addToFormEnvironment(disconnectButtonClickSymbol, this.Disconnect_Button$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Disconnect_Button", "Click");
    } else {
      addToEvents(disconnectButtonSymbol, clickSymbol);
    }
    this.Status = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, labelClassName1, statusSymbol, statusInitReplThunk), $result);
    } else {
      addToComponents(screen1Symbol, labelClassName2, statusSymbol, statusInitThunk);
    }
    this.S1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, labelClassName3, s1Symbol, s1InitReplThunk), $result);
    } else {
      addToComponents(screen1Symbol, labelClassName4, s1Symbol, s1InitThunk);
    }
    this.S2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, labelClassName5, s2Symbol, s2InitReplThunk), $result);
    } else {
      addToComponents(screen1Symbol, labelClassName6, s2Symbol, s2InitThunk);
    }
    this.S3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, labelClassName7, s3Symbol, s3InitReplThunk), $result);
    } else {
      addToComponents(screen1Symbol, labelClassName8, s3Symbol, s3InitThunk);
    }
    this.BluetoothLE1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // BluetoothLE1 gets Boolean.FALSE instead of an init thunk, and $define's init loop skips
      // that entry.
      Values.writeValues(runtime.addComponentWithinRepl(screen1Symbol, bluetoothLEClassName1, bluetoothLE1Symbol, Boolean.FALSE), $result);
    } else {
      addToComponents(screen1Symbol, bluetoothLEClassName2, bluetoothLE1Symbol, Boolean.FALSE);
    }
    // The three BluetoothLE1 handlers are bound and registered the same way as the button clicks.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(bluetoothLE1DisconnectedSymbol, this.BluetoothLE1$Disconnected);
    } else {
      addToFormEnvironment(bluetoothLE1DisconnectedSymbol, this.BluetoothLE1$Disconnected);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "BluetoothLE1", "Disconnected");
    } else {
      addToEvents(bluetoothLE1Symbol, disconnectedSymbol);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(bluetoothLE1ConnectedSymbol, this.BluetoothLE1$Connected);
    } else {
      addToFormEnvironment(bluetoothLE1ConnectedSymbol, this.BluetoothLE1$Connected);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "BluetoothLE1", "Connected");
    } else {
      addToEvents(bluetoothLE1Symbol, connectedSymbol);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(bluetoothLE1StringsReceivedSymbol, this.BluetoothLE1$StringsReceived);
    } else {
      addToFormEnvironment(bluetoothLE1StringsReceivedSymbol, this.BluetoothLE1$StringsReceived);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "BluetoothLE1", "StringsReceived");
    } else {
      addToEvents(bluetoothLE1Symbol, stringsReceivedSymbol);
    }
    // Called after every entry above has been applied or queued.
    runtime.initRuntime();
  }

  /**
   * Value of g$DEVICE_NAME, passed as the name argument when connecting.
   */
  static String deviceNameValue() {
    return "ToF_Board_Demo";
  }

  /**
   * Value of g$SERVICE_UUID, used both when connecting and when registering for strings.
   */
  static String serviceUuidValue() {
    return "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
  }

  /**
   * Value of g$TX_UUID, the characteristic registered for strings once connected.
   */
  static String txUuidValue() {
    return "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";
  }

  /**
   * Initial g$received_text, replaced by the first StringsReceived event.
   */
  static String receivedTextValue() {
    return "";
  }

  /**
   * Initial g$valuesList: calling the make-a-list primitive with no arguments gives an empty list,
   * which each StringsReceived replaces with the split values.
   */
  static Object valuesListValue() throws Throwable {
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
  }

  /**
   * Deferred twin of the REPL property block in run; the result of setting Title becomes the
   * thunk's value.
   */
  static Object formSetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(screen1Symbol, actionBarSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(screen1Symbol, appNameSymbol, "week15", textSymbol);
    runtime.setAndCoerceProperty$Ex(screen1Symbol, screenOrientationSymbol, "unspecified", textSymbol);
    runtime.setAndCoerceProperty$Ex(screen1Symbol, showListsAsJsonSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(screen1Symbol, sizingSymbol, "Responsive", textSymbol);
    return runtime.setAndCoerceProperty$Ex(screen1Symbol, titleSymbol, "ToF BLE Interface", textSymbol);
  }

  /**
   * The Init and InitRepl thunks of each component do the same thing: set its Text. Which of the
   * two runs depends on the REPL flag in run.
   */
  static Object connectButtonInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(connectButtonSymbol, textPropertySymbol, "Connect", textSymbol);
  }

  static Object connectButtonInitRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(connectButtonSymbol, textPropertySymbol, "Connect", textSymbol);
  }

  /**
   * setThisForm comes first so the runtime resolves component and global names against this form.
   * Status is set before the connect call, so it reads "connecting..." even if the call throws.
   * The arguments are the service UUID, then the device name, each falling back to
   * *the-null-value* if its global is unbound.
   */
  public Object Connect_Button$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(statusSymbol, textPropertySymbol, "Status: connecting...", textSymbol);
    return runtime.callComponentMethod(bluetoothLE1Symbol, connectMethodSymbol, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(serviceUuidSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(deviceNameSymbol, runtime.$Stthe$Mnnull$Mnvalue$St)), connectParamTypes);
  }

  static Object disconnectButtonInitRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(disconnectButtonSymbol, textPropertySymbol, "Disconnect", textSymbol);
  }

  static Object disconnectButtonInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(disconnectButtonSymbol, textPropertySymbol, "Disconnect", textSymbol);
  }

  /**
   * Calls Disconnect with no arguments and an empty type list.
   */
  public Object Disconnect_Button$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(bluetoothLE1Symbol, disconnectMethodSymbol, LList.Empty, LList.Empty);
  }

  static Object statusInitRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(statusSymbol, textPropertySymbol, "Status:", textSymbol);
  }

  static Object statusInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(statusSymbol, textPropertySymbol, "Status:", textSymbol);
  }

  static Object s1InitRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(s1Symbol, textPropertySymbol, "S1: ", textSymbol);
  }

  static Object s1Init() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(s1Symbol, textPropertySymbol, "S1: ", textSymbol);
  }

  static Object s2InitRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(s2Symbol, textPropertySymbol, "S2:", textSymbol);
  }

  static Object s2Init() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(s2Symbol, textPropertySymbol, "S2:", textSymbol);
  }

  static Object s3InitRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(s3Symbol, textPropertySymbol, "S3:", textSymbol);
  }

  static Object s3Init() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(s3Symbol, textPropertySymbol, "S3:", textSymbol);
  }

  /**
   * Only Status is changed here, so S1 to S3 keep their last values after a disconnect.
   */
  public Object BluetoothLE1$Disconnected() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(statusSymbol, textPropertySymbol, "Status: disconnected", textSymbol);
  }

  /**
   * Shows the connected status, then subscribes by passing RegisterForStrings the service UUID,
   * the TX characteristic UUID and false.
   */
  public Object BluetoothLE1$Connected() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(statusSymbol, textPropertySymbol, "Status: connected", textSymbol);
    return runtime.callComponentMethod(bluetoothLE1Symbol, registerForStringsSymbol, LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(serviceUuidSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(txUuidSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), Boolean.FALSE), registerParamTypes);
  }

  /**
   * Only the first received string is used. For example, a first item of "120,85,300" is stored in
   * g$received_text, split on commas into ("120" "85" "300"), and shown as "S1: 120 mm", "S2: 85
   * mm" and "S3: 300 mm". The steps must run in this order, because each reads the global the step
   * before it wrote. If a line has fewer than three parts, the runtime's select list item handles
   * the missing index, and anything it throws goes to dispatchEvent's catch.
   */
  public Object BluetoothLE1$StringsReceived(Object $serviceUuid, Object $characteristicUuid, Object $stringValues) throws Throwable {
    runtime.sanitizeComponentData($serviceUuid);
    runtime.sanitizeComponentData($characteristicUuid);
    Object sanitizedStringValues = runtime.sanitizeComponentData($stringValues);
    runtime.setThisForm();
    // A Package value stands for an unbound variable and raises a runtime error.
    runtime.addGlobalVarToCurrentFormEnvironment(receivedTextSymbol, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(sanitizedStringValues instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(stringValuesSymbol), " is not bound in the current context"), "Unbound Variable") : sanitizedStringValues, one), receivedTextSelectParamTypes, "select list item"));
    runtime.addGlobalVarToCurrentFormEnvironment(valuesListSymbol, runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(receivedTextSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), ","), splitParamTypes, "split"));
    runtime.setAndCoerceProperty$Ex(s1Symbol, textPropertySymbol, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("S1: ", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(valuesListSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), one), s1SelectParamTypes, "select list item"), " mm"), s1JoinParamTypes, "join"), textSymbol);
    runtime.setAndCoerceProperty$Ex(s2Symbol, textPropertySymbol, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("S2: ", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(valuesListSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), two), s2SelectParamTypes, "select list item"), " mm"), s2JoinParamTypes, "join"), textSymbol);
    return runtime.setAndCoerceProperty$Ex(s3Symbol, textPropertySymbol, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("S3: ", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(valuesListSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), three), s3SelectParamTypes, "select list item"), " mm"), s3JoinParamTypes, "join"), textSymbol);
  }

  /**
   * Gives dispatchGenericEvent the Java class name, e.g. "Button" for a Button component.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AppInventorCompatActivity.setClassicModeFromYail(false);
    super.onCreate(savedInstanceState);
  }

  public void androidLogForm(Object message) {
  }

  /**
   * put replaces any existing binding for the symbol, so adding a name again rebinds it.
   */
  public void addToFormEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(symbol, value);
  }

  /**
   * The null check lets lookups made before run creates the environment return notFound instead of
   * failing.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object notFound) {
    return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol) ? this.form$Mnenvironment.get(symbol) : notFound;
  }

  /**
   * Unlike lookupInFormEnvironment, this requires run to have created form-environment first.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }

  public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(symbol, value);
  }

  /**
   * Stores the pair (component . event) at the front of the list.
   */
  public void addToEvents(Object component, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * $define reads the descriptor back in this order: car is the container, cadr the type, caddr
   * the name, and cadddr the init thunk or Boolean.FALSE.
   */
  public void addToComponents(Object container, Object componentType, Object componentName, Object init) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, init), this.components$Mnto$Mncreate);
  }

  /**
   * Stores (var thunk); $define applies the thunk to get the value.
   */
  public void addToGlobalVars(Object var, Object value) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, value), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * $define forces the entries with misc.force, so a Promise such as formSetup's runs its body
   * once.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * A null error is passed on as null rather than as the text "null".
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Builds the alert message: an Error uses toString, and anything else has its getMessage method
   * called through Kawa's named-part lookup. The alert shows the YailRuntimeError's error type, or
   * "Runtime Error" for other exceptions, together with "End Application". Failures inside this
   * method are rethrown unchecked.
   */
  public Object processException(Object ex) {
    try {
      String message;
      if (ex instanceof Error) {
        message = ex.toString();
      } else {
        Object messageValue = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
        message = messageValue == null ? null : messageValue.toString();
      }
      RuntimeErrorAlert.alert(this, false, message, ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
      return Scheme.applyToArgs.apply1(Values.empty);
    } catch (Throwable th) {
      throw rethrow$(th);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    try {
      SimpleSymbol registeredSymbol = misc.string$To$Symbol(componentName);
      boolean handled = false;
      if (isBoundInFormEnvironment(registeredSymbol)) {
        // Identity test: the event source must be the very object bound under its name.
        if (lookupInFormEnvironment(registeredSymbol) == component) {
          Object handler = lookupHandler(componentName, eventName);
          try {
            // The event arguments become a Scheme list that is applied to the handler.
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            handled = true;
          } catch (StopBlocksExecution e) {
            if (throw_name.throwName.apply1(e) != Boolean.FALSE) {
              handled = true;
            }
          } catch (PermissionException e) {
            e.printStackTrace();
            // A PermissionNeeded event from the form itself is shown as a runtime error; any other
            // missing permission goes to PermissionDenied, naming the permission.
            if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
              processException(e);
            } else {
              PermissionDenied(component, eventName, e.getPermissionNeeded());
            }
          } catch (Throwable e) {
            androidLogForm(e.getMessage());
            e.printStackTrace();
            processException(e);
          }
        }
      } else {
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      }
      return handled;
    } catch (Throwable th) {
      throw rethrow$(th);
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    FString handlerName = strings.stringAppend("any$", getSimpleName(component), "$", eventName);
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(handlerName);
    Object handler = lookupInFormEnvironment(handlerSymbol);
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (StopBlocksExecution e) {
      } catch (PermissionException e) {
        e.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(e);
        } else {
          PermissionDenied(component, eventName, e.getPermissionNeeded());
        }
      } catch (Throwable e) {
        androidLogForm(e.getMessage());
        e.printStackTrace();
        processException(e);
      }
    }
  }

  /**
   * Builds the full event name from the string forms of both arguments, turns it into a symbol and
   * looks it up; an unbound name gives Boolean.FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    String fullEventName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
    return lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }

  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      this.Screen1 = this;
      addToFormEnvironment(screen1Symbol, this);
      // Walks the event list as stored, newest first, so BluetoothLE1 StringsReceived is
      // registered first and Connect_Button Click last.
      for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair) events).getCdr()) {
        Object eventInfo = ((Pair) events).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
      }
      try {
        // Reversed once into declaration order (Connect_Button, Disconnect_Button, Status, S1, S2,
        // S3, BluetoothLE1) and reused by the three loops below.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // Consed onto the front of the global list, so after the reversal below *the-null-value*
        // is created after the five declared globals.
        addToGlobalVars(theNullValueSymbol, nullThunk);
        // Forcing runs formSetup, so the screen properties are set before any component exists.
        for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr()) {
          misc.force(((Pair) thunks).getCar());
        }
        // Create each component inside its container and bind it to its field and name.
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
          // Invoke.make constructs the named class with the container as its constructor argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          Invoke.invoke.apply3(componentObject, "setComponentName", componentName);
          // SlotSet writes the object into the field of the same name. The form-environment
          // binding on the next line is what dispatchEvent checks event sources against.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // Globals are bound after every component exists, in this order: g$DEVICE_NAME,
        // g$SERVICE_UUID, g$TX_UUID, g$received_text, g$valuesList, then *the-null-value*.
        for (Object pairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate); pairs != LList.Empty; pairs = ((Pair) pairs).getCdr()) {
          Object varValue = ((Pair) pairs).getCar();
          Object var = lists.car.apply1(varValue);
          Object valueThunk = lists.cadr.apply1(varValue);
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valueThunk));
        }
        // Init thunks run after the globals are bound; a Boolean.FALSE entry, as for BluetoothLE1,
        // is skipped.
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        // callInitialize runs last, on the object read back from each component's field.
        for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair) descriptors).getCdr()) {
          Object componentInfo = ((Pair) descriptors).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError e) {
        processException(e);
      }
    } catch (Throwable th) {
      throw rethrow$(th);
    }
  }

  /**
   * Joins the names of the given symbols into one interned symbol; for example, symbols a and bc
   * give abc. Names are collected in reverse, then reverseInPlace restores their order before
   * string-append. Every element must be a Symbol, or the cast throws.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    Object result = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      result = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), result);
    }
    return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(result)));
  }

  /**
   * Body of nullThunk (selector 18), which gives the value of *the-null-value*.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Registers the module, then creates one Screen1Frame that every procedure handle shares. Each
   * handle's number is a selector that Screen1Frame's applyN and matchN switch on, so a number
   * changed here must be changed there too.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1Frame frame = new Screen1Frame();
    // Set before any handle is created or applied, since the frame calls every instance handler
    // through form.
    frame.form = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 13, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, dispatchEventSymbol, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, dispatchGenericEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, lookupHandlerSymbol, 8194);
    ModuleMethod nullMethod = new ModuleMethod(frame, 18, null, 0);
    nullMethod.setProperty("source-location", "/tmp/runtime7108447898030995518.scm:658");
    nullThunk = nullMethod;
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    // Unnamed thunks for the global values, screen properties and component inits; as static
    // fields, they now refer to this instance's frame.
    deviceNameThunk = new ModuleMethod(frame, 20, null, 0);
    serviceUuidThunk = new ModuleMethod(frame, 21, null, 0);
    txUuidThunk = new ModuleMethod(frame, 22, null, 0);
    receivedTextThunk = new ModuleMethod(frame, 23, null, 0);
    valuesListThunk = new ModuleMethod(frame, 24, null, 0);
    formSetupThunk = new ModuleMethod(frame, 25, null, 0);
    connectButtonInitReplThunk = new ModuleMethod(frame, 26, null, 0);
    connectButtonInitThunk = new ModuleMethod(frame, 27, null, 0);
    this.Connect_Button$Click = new ModuleMethod(frame, 28, connectButtonClickSymbol, 0);
    disconnectButtonInitReplThunk = new ModuleMethod(frame, 29, null, 0);
    disconnectButtonInitThunk = new ModuleMethod(frame, 30, null, 0);
    this.Disconnect_Button$Click = new ModuleMethod(frame, 31, disconnectButtonClickSymbol, 0);
    statusInitReplThunk = new ModuleMethod(frame, 32, null, 0);
    statusInitThunk = new ModuleMethod(frame, 33, null, 0);
    s1InitReplThunk = new ModuleMethod(frame, 34, null, 0);
    s1InitThunk = new ModuleMethod(frame, 35, null, 0);
    s2InitReplThunk = new ModuleMethod(frame, 36, null, 0);
    s2InitThunk = new ModuleMethod(frame, 37, null, 0);
    s3InitReplThunk = new ModuleMethod(frame, 38, null, 0);
    s3InitThunk = new ModuleMethod(frame, 39, null, 0);
    this.BluetoothLE1$Disconnected = new ModuleMethod(frame, 40, bluetoothLE1DisconnectedSymbol, 0);
    this.BluetoothLE1$Connected = new ModuleMethod(frame, 41, bluetoothLE1ConnectedSymbol, 0);
    // The only three-argument handle, served by Screen1Frame.apply3 and match3.
    this.BluetoothLE1$StringsReceived = new ModuleMethod(frame, 42, bluetoothLE1StringsReceivedSymbol, 12291);
  }

  /**
   * Generic cast trick: the Throwable is thrown as-is and unchecked, and the declared
   * RuntimeException return type lets callers write throw rethrow$(th).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
