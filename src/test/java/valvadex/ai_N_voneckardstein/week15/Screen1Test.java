package valvadex.ai_N_voneckardstein.week15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Screen1 as Android starts it, used through its buttons and read from its labels. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /**
   * SERVICE is upper-case and TX lower-case, but BluetoothLE compares the service/characteristic
   * pair upper-cased, so the differing case doesn't stop them matching a subscription.
   */
  private static final String SERVICE = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
  private static final String TX = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
  /**
   * The view texts in creation order right after setup; "S1: " keeps a trailing space that "S2:"
   * and "S3:" lack, and the lists are compared exactly.
   */
  private static final List<String> FRESH_SCREEN = Arrays.asList("Connect", "Disconnect", "Status:", "S1: ", "S2:", "S3:");

  private Screen1 screen;

  private void launch() {
    // setup() takes the activity through create, start and resume, and Form.onCreate runs $define
    // there, which adds the views that shown() reads.
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
  }

  private static void runPosted() {
    // Runs the tasks queued on the main looper, where BluetoothLE posts its events; without this,
    // Connected, Disconnected and the readings never reach the handlers.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The texts of the views on the screen, top to bottom. */
  private List<String> shown() {
    // The content frame's first child is the vertical LinearLayout that Form.onCreate sets as
    // content view; every child is cast to TextView, which android.widget.Button also extends.
    ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < column.getChildCount(); i++) {
      texts.add(((TextView) column.getChildAt(i)).getText().toString());
    }
    return texts;
  }

  private void tap(String button) {
    ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    // The button must still show exactly this text, or indexOf gives -1 and no view is found.
    column.getChildAt(shown().indexOf(button)).performClick();
  }

  private void boardSends(String... lines) {
    // notifyStrings queues StringsReceived only while connected and subscribed to this pair;
    // otherwise nothing is posted and the labels keep their texts.
    screen.BluetoothLE1.notifyStrings(SERVICE, TX, Arrays.asList(lines));
    runPosted();
  }

  private void connect() {
    tap("Connect");
    runPosted();
  }

  @Test
  public void startShowsTitleButtonsAndLabels() {
    launch();
    System.out.println("Screen1 shows " + screen.getTitle() + ": " + shown());
    assertEquals("ToF BLE Interface", screen.getTitle().toString());
    assertEquals(FRESH_SCREEN, shown());
  }

  @Test
  public void connectShowsProgressThenConnectedAndSubscribes() {
    launch();
    tap("Connect");
    // The status changes before the looper runs, so the Click handler sets "connecting..." at once
    // while Connected waits in the queue.
    assertEquals("Status: connecting...", shown().get(2));
    runPosted();
    assertEquals("Status: connected", shown().get(2));
    // A reading reaching S1 shows that handling Connected subscribed to SERVICE/TX.
    boardSends("1,2,3");
    assertEquals("S1: 1 mm", shown().get(3));
  }

  @Test
  public void readingsShowEachDistanceAndTheNextLineReplacesThem() {
    launch();
    connect();
    boardSends("120,85,301");
    assertEquals(Arrays.asList("S1: 120 mm", "S2: 85 mm", "S3: 301 mm"), shown().subList(3, 6));
    // Only the first string of a notification is shown; "ignored" leaves the labels as 7, 8 and 9.
    boardSends("7,8,9", "ignored");
    assertEquals(Arrays.asList("S1: 7 mm", "S2: 8 mm", "S3: 9 mm"), shown().subList(3, 6));
  }

  @Test
  public void disconnectShowsDisconnectedAndReadingsStop() {
    launch();
    connect();
    tap("Disconnect");
    runPosted();
    assertEquals("Status: disconnected", shown().get(2));
    boardSends("120,85,301");
    // Disconnect cleared the subscriptions, so the notification is dropped and S1 keeps its fresh
    // text.
    assertEquals("S1: ", shown().get(3));
  }

  @Test
  public void badReadingShowsAnAlertAndTheAppGoesOn() {
    launch();
    connect();
    // With two values, S1 and S2 are set before item 3 is asked of a list of length 2;
    // yail-list-get-item signals "List index too large", which becomes the alert's title, and S3
    // keeps "S3:".
    boardSends("120,85");
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("List index too large", shadowOf(alert).getTitle().toString());
    assertEquals(Arrays.asList("S1: 120 mm", "S2: 85 mm", "S3:"), shown().subList(3, 6));
    // An empty notification gives a list of length 0, and the get-item message names that length.
    boardSends();
    assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("length 0"));
    // A good reading after two alerts still updates all three labels, so handling goes on after an
    // error.
    boardSends("4,5,6");
    assertEquals(Arrays.asList("S1: 4 mm", "S2: 5 mm", "S3: 6 mm"), shown().subList(3, 6));
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    // The neutral button's listener calls finish() on the activity, which isFinishing then
    // reports.
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    runPosted();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void errorWithoutATypeIsShownAsRuntimeError() throws Throwable {
    launch();
    // An exception that is not a YailRuntimeError is shown with the title "Runtime Error" and its
    // own message as the text.
    screen.process$Mnexception.apply1(new IllegalStateException("boom"));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("boom", shadowOf(alert).getMessage().toString());
  }

  @Test
  public void replModeAppliesEachDeclarationAtOnce() {
    ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class);
    // The flag is set before setup so that $define takes the REPL path, and the current form is
    // set to the activity that setup will create; the flag is static, so finally puts it back even
    // if setup throws.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    runtime.$Stthis$Mnform$St = controller.get();
    try {
      screen = controller.setup().get();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertEquals("ToF BLE Interface", screen.getTitle().toString());
    assertEquals(FRESH_SCREEN, shown());
    connect();
    assertEquals("Status: connected", shown().get(2));
  }

  @Test
  public void sendErrorKeepsErrorsInOrderForTheRepl() throws Throwable {
    launch();
    // Empties the static error list first, so errors sent earlier in the run don't appear in the
    // fetch that is checked.
    RetValManager.fetch();
    screen.send$Mnerror.apply1("first");
    screen.send$Mnerror.apply1("second");
    assertEquals(Arrays.asList("first", "second"), RetValManager.fetch());
  }

  @Test
  public void matchAcceptsTheArgumentsThatEachRuntimeCallTakes() {
    launch();
    CallContext ctx = CallContext.getInstance();
    Object[] args = {};
    ModuleMethod dispatch = screen.dispatchEvent;
    // ModuleBody's default matchK returns a negative code for every selector, so 0 means Screen1
    // accepts these arguments; the arguments are then left in ctx.value4.
    assertEquals(0, dispatch.module.match4(dispatch, screen.Connect_Button, "Connect_Button", "Click", args, ctx));
    assertEquals(args, ctx.value4);
    ModuleMethod generic = screen.dispatchGenericEvent;
    // dispatchGenericEvent takes (component, eventName, notAlreadyHandled, args), hence "Click"
    // and TRUE here.
    assertEquals(0, generic.module.match4(generic, screen.S1, "Click", Boolean.TRUE, args, ctx));
    assertEquals(0, screen.onCreate.module.match1(screen.onCreate, new Bundle(), ctx));
    ModuleMethod process = screen.process$Mnexception;
    assertEquals(0, process.module.match1(process, new IllegalStateException("boom"), ctx));
  }

  @Test
  public void symbolAppendJoinsSymbolNames() throws Throwable {
    // readResolve turns each new SimpleSymbol into its interned symbol, so the expected and joined
    // values are compared as the symbol table's own instances.
    Object joined = Screen1.symbolAppend(new Object[] {new SimpleSymbol("a").readResolve(), new SimpleSymbol("b").readResolve()});
    assertEquals(new SimpleSymbol("ab").readResolve(), joined);
  }
}
