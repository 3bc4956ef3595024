// Stand-in for the BluetoothLE extension, a device: there is no radio. Connecting succeeds, and the
// peripheral's side is notifyStrings, for the host or a test. Events are posted to the main thread,
// as a radio's answers are.
package edu.mit.appinventor.ble;

import android.os.Handler;
import android.os.Looper;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class BluetoothLE implements Component {
  private final Handler mainThread = new Handler(Looper.getMainLooper());
  /** The (service, characteristic) pairs subscribed to strings, upper-cased. */
  private final Set<String> stringSubscriptions = new HashSet<>();
  private boolean connected;
  private String name;

  public BluetoothLE(Form form) {
  }

  public void setComponentName(String name) {
    this.name = name;
  }

  private static String characteristic(String serviceUuid, String characteristicUuid) {
    return (serviceUuid + "/" + characteristicUuid).toUpperCase(Locale.ROOT);
  }

  public void ConnectToDeviceWithServiceAndName(String serviceUuid, String name) {
    mainThread.post(() -> {
      connected = true;
      Connected();
    });
  }

  /** When connected, drops the connection and its subscriptions. */
  public void Disconnect() {
    if (connected) {
      connected = false;
      stringSubscriptions.clear();
      mainThread.post(this::Disconnected);
    }
  }

  public void RegisterForStrings(String serviceUuid, String characteristicUuid, boolean utf16) {
    stringSubscriptions.add(characteristic(serviceUuid, characteristicUuid));
  }

  /**
   * The peripheral's side: a notification of strings from a characteristic. StringsReceived follows
   * only while connected and subscribed to it.
   */
  public void notifyStrings(String serviceUuid, String characteristicUuid, List<String> values) {
    if (connected && stringSubscriptions.contains(characteristic(serviceUuid, characteristicUuid))) {
      mainThread.post(() -> StringsReceived(serviceUuid, characteristicUuid, values));
    }
  }

  public void Connected() {
    EventDispatcher.dispatchEvent(this, "Connected");
  }

  public void Disconnected() {
    EventDispatcher.dispatchEvent(this, "Disconnected");
  }

  public void StringsReceived(String serviceUuid, String characteristicUuid, List<String> stringValues) {
    EventDispatcher.dispatchEvent(this, "StringsReceived", serviceUuid, characteristicUuid, stringValues);
  }
}
