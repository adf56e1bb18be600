/*
 * Robolectric tests drive Screen1 through real view clicks and touches, and run queued main-looper
 * work with idle. Two BLE devices in range are defined through a system property before each
 * activity is built. Key writes are observed as log lines under tag BluetoothLE, and connection
 * state is observed through the title and each button's enabled state. The helper connect scans,
 * runs the pending scan, opens the picker and picks the second device.
 */
package valvadex.ai_templeaudionet.Rmote_BT5_V3_2b_UPDATE;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test
{
  /**
   * Each logged write begins with the connected address and the characteristic UUID, each followed
   * by a space, so this prefix plus a code matches one key event.
   */
  static final String TO = "BB:02 0000ffe1-0000-1000-8000-00805f9b34fb ";
  Screen1 screen;

  @Before
  public void start()
  {
    // This must be set before the activity is built, because setup() runs onCreate and thus
    // $define.
    System.setProperty("ble.devices", "AA:01 Remote A,BB:02 Remote B");
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
  }

  static void idle(int ms)
  {
    // Runs main-looper tasks due within ms: 0 runs the posted scan, and 3000 reaches the first
    // Clock1 tick.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  static void press(View key)
  {
    // DOWN then UP yields TouchDown then TouchUp. A disabled view passes neither to its touch
    // listener.
    key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
  }

  static List<String> received()
  {
    return ShadowLog.getLogsForTag("BluetoothLE").stream().map(log -> log.msg).collect(Collectors.toList());
  }

  void connect()
  {
    screen.ButtonScan.performClick();
    idle(0);
    screen.ListBLE.performClick();
    // Item 1 is "BB:02 Remote B", the second device in ble.devices.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
  }

  @Test
  public void starts()
  {
    assertEquals("Remote", screen.getTitle());
    assertEquals("1", screen.ButtonONE.getText());
    assertFalse(screen.ButtonONE.isEnabled() || screen.ListBLE.isEnabled() || screen.ButtonStop.isEnabled());
    assertTrue(screen.ButtonScan.isEnabled());
    assertEquals("0000ffe0-0000-1000-8000-00805f9b34fb", screen.global("SERVICE_UUID"));
  }

  @Test
  public void scanPickConnect()
  {
    screen.ButtonScan.performClick();
    assertTrue(screen.ButtonStop.isEnabled());
    idle(0);
    assertTrue(screen.ListBLE.isEnabled());
    screen.ListBLE.performClick();
    ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    // Items keep the order given in ble.devices.
    assertArrayEquals(new String[] {"AA:01 Remote A", "BB:02 Remote B"}, dialog.getItems());
    dialog.clickOnItem(1);
    assertEquals("Connected", screen.getTitle());
    assertEquals("BB:02", screen.global("DEVICE_ADDRESS"));
    assertTrue(screen.ButtonONE.isEnabled() && screen.ButtonSTANDBY.isEnabled() && screen.ButtonDisconnect.isEnabled());
    // Picking a device stops the scan, which is why ButtonStop is disabled again.
    assertFalse(screen.ButtonStop.isEnabled());
  }

  @Test
  public void stopScanning()
  {
    screen.ButtonScan.performClick();
    screen.ButtonStop.performClick();
    // Stop is clicked before the scan's posted work runs, so that work finds scanning off and
    // reports no device.
    idle(0);
    assertFalse(screen.ListBLE.isEnabled() || screen.ButtonStop.isEnabled());
  }

  @Test
  public void remoteKeys()
  {
    press(screen.ButtonONE);
    // The keys are disabled before connecting, so pressing them writes nothing.
    assertEquals(List.of(), received());
    connect();
    press(screen.ButtonONE);
    press(screen.ButtonVOLUP);
    assertEquals(List.of(TO + "ONE:1", TO + "ONE:0", TO + "VOLUP:1", TO + "VOLUP:0"), received());
  }

  @Test
  public void disconnects()
  {
    connect();
    screen.ButtonDisconnect.performClick();
    assertEquals("Disconnected", screen.getTitle());
    assertFalse(screen.ButtonONE.isEnabled() || screen.ButtonDisconnect.isEnabled());
  }

  @Test
  public void autoConnects()
  {
    screen.AutoConnectCheckBox.performClick();
    idle(3000);
    // The first tick finds no address picked, so there is no connection and the title stays
    // "Remote".
    assertEquals("Remote", screen.getTitle());
    screen.AutoConnectCheckBox.performClick();
    connect();
    screen.ButtonDisconnect.performClick();
    screen.AutoConnectCheckBox.performClick();
    idle(3000);
    // After a disconnect, the tick reconnects to the stored BB:02.
    assertEquals("Connected", screen.getTitle());
  }

  @Test
  public void closes()
  {
    screen.ButtonClose.performClick();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void runtimeRules() throws Throwable
  {
    // ButtonONE is not the object bound to ButtonScan, so nothing is dispatched.
    assertFalse(screen.dispatchEvent(screen.ButtonONE, "ButtonScan", "Click", new Object[0]));
    assertTrue(screen.dispatchEvent(screen.ButtonScan, "ButtonScan", "Click", new Object[0]));
    assertTrue(screen.ButtonStop.isEnabled());
    ModuleMethod lookup = (ModuleMethod)screen.lookupInFormEnvironment(Symbol.valueOf("lookup-in-form-environment"));
    assertSame(screen.ButtonONE, lookup.applyN(new Object[] {Symbol.valueOf("ButtonONE")}));
    // Passing a String where a Symbol is expected is expected to be rejected as a wrong type.
    assertThrows(WrongType.class, () -> lookup.applyN(new Object[] {"ButtonONE"}));
    assertEquals("boom", screen.processException(new RuntimeException("boom")));
    assertEquals("boom", ShadowToast.getTextOfLatestToast());
  }
}
