// The remote's screen as Kawa compiles App Inventor's blocks: Screen1$frame routes its procedures here.
package valvadex.ai_templeaudionet.Rmote_BT5_V3_2b_UPDATE;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.CheckBox;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ListPicker;

import edu.mit.appinventor.ble.BluetoothLE;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor only queues work: it binds the runtime procedures and handlers, and lists the
 * components, globals, events and start-up thunks. $define then works through those lists in a
 * fixed order. Events reach their handlers by looking up the name Component$Event in the form
 * environment, so each HANDLERS name must match the component name and event that get reported.
 */
public class Screen1 extends Form
{
  /**
   * $define sets this, and the static lambdas reach the components through it, so none of them may
   * run before $define has set it and created the components.
   */
  public static Screen1 Screen1;
  /**
   * This is the container name given to every component. $define binds it to the form before
   * creating any component, so looking up this symbol yields the form that each component
   * constructor receives.
   */
  static final Symbol Lit0 = Symbol.valueOf("Screen1");
  // Runtime procedures by selector (none for 6 and 18).
  static final String[] PROCEDURES = {null, "get-simple-name", "onCreate", "android-log-form",
    "add-to-form-environment", "lookup-in-form-environment", null, "is-bound-in-form-environment",
    "add-to-global-var-environment", "add-to-events", "add-to-components", "add-to-global-vars",
    "add-to-form-do-after-creation", "send-error", "process-exception", "dispatchEvent",
    "dispatchGenericEvent", "lookup-handler", null, "$define"};
  // Type, name, creation thunk and starting-state thunk (0 for none).
  static final Object[][] COMPONENTS = {{Button.class, "ButtonONE", 25, 26}, {Button.class, "ButtonTWO", 29, 30},
    {Button.class, "ButtonTHREE", 33, 34}, {Button.class, "ButtonVOLDOWN", 39, 40},
    {Button.class, "ButtonVOLUP", 43, 44}, {ListPicker.class, "ListBLE", 49, 50}, {Button.class, "ButtonScan", 54, 55},
    {Button.class, "ButtonSTANDBY", 57, 58}, {Button.class, "ButtonStop", 61, 62},
    {Button.class, "ButtonDisconnect", 64, 65}, {Button.class, "ButtonClose", 67, 68},
    {CheckBox.class, "AutoConnectCheckBox", 70, 71}, {BluetoothLE.class, "BluetoothLE1", 0, 0},
    {Clock.class, "Clock1", 80, 81}};
  /**
   * Each entry is a global's name and the selector of the thunk whose result becomes its value in
   * $define. The thunks are evaluated in this order.
   */
  static final Object[][] GLOBALS = {{"DEVICE_ADDRESS", 20}, {"ONE_DOWN", 21}, {"ONE_UP", 22}, {"TWO_DOWN", 23},
    {"TWO_UP", 24}, {"THREE_DOWN", 37}, {"THREE_UP", 38}, {"VOLDOWN_DOWN", 47}, {"VOLDOWN_UP", 48},
    {"VOLUP_DOWN", 52}, {"VOLUP_UP", 53}, {"STANDBY_DOWN", 73}, {"STANDBY_UP", 74}, {"SERVICE_UUID", 75},
    {"CHARACTERISTIC_UUID", 76}};
  /**
   * Each name is a component and an event joined by '$'. The constructor splits the name at that
   * '$' to register the event, and binds the whole name so that lookupHandler can find the
   * procedure.
   */
  static final Object[][] HANDLERS = {{"ButtonONE$TouchDown", 27}, {"ButtonONE$TouchUp", 28},
    {"ButtonTWO$TouchDown", 31}, {"ButtonTWO$TouchUp", 32}, {"ButtonTHREE$TouchDown", 35},
    {"ButtonTHREE$TouchUp", 36}, {"ButtonVOLDOWN$TouchDown", 41}, {"ButtonVOLDOWN$TouchUp", 42},
    {"ButtonVOLUP$TouchDown", 45}, {"ButtonVOLUP$TouchUp", 46}, {"ListBLE$AfterPicking", 51},
    {"ButtonScan$Click", 56}, {"ButtonSTANDBY$TouchDown", 59}, {"ButtonSTANDBY$TouchUp", 60},
    {"ButtonStop$Click", 63}, {"ButtonDisconnect$Click", 66}, {"ButtonClose$Click", 69},
    {"AutoConnectCheckBox$Changed", 72}, {"BluetoothLE1$Disconnected", 77}, {"BluetoothLE1$Connected", 78},
    {"BluetoothLE1$DeviceFound", 79}, {"Clock1$Timer", 82}};

  /**
   * Every ModuleMethod made by method() dispatches its selector to this frame.
   */
  final Screen1$frame $frame = new Screen1$frame();
  /**
   * Holds procedures, handlers, components and the form itself, keyed by Symbol. Symbol.valueOf
   * gives one object per name, so a Symbol built later from the same string finds the same entry.
   */
  final Map<Symbol, Object> form$Mnenvironment = new HashMap<>();
  /**
   * Filled with each global's value in $define. ListBLE$AfterPicking later overwrites
   * DEVICE_ADDRESS.
   */
  final Map<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();
  /**
   * This list and the next three are filled only by the constructor, and are read once each by
   * $define in the order: components, events, globals, then after-creation thunks.
   */
  final List<Object[]> components$Mnto$Mncreate = new ArrayList<>();
  final List<Object[]> events$Mnto$Mnregister = new ArrayList<>();
  final List<Object[]> global$Mnvars$Mnto$Mncreate = new ArrayList<>();
  final List<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();
  /**
   * $define sets these fields by reflection using the component's name. Each field must therefore
   * be public and named exactly as in COMPONENTS, or getField throws and the rest of $define is
   * skipped.
   */
  public Button ButtonONE, ButtonTWO, ButtonTHREE, ButtonVOLDOWN, ButtonVOLUP, ButtonSTANDBY, ButtonScan, ButtonStop,
    ButtonDisconnect, ButtonClose;
  public ListPicker ListBLE;
  public CheckBox AutoConnectCheckBox;
  public BluetoothLE BluetoothLE1;
  public Clock Clock1;

  /**
   * Nothing is created here. Because lambda2 is queued before any component's starting-state
   * thunk, the title is set first when those thunks run.
   */
  public Screen1()
  {
    $frame.$main = this;
    // Starting at 1 skips the empty slot 0, and null entries are skipped, so selectors 6 and 18
    // get no binding under a name.
    for (int selector = 1; selector < PROCEDURES.length; selector++)
      if (PROCEDURES[selector] != null)
        addToFormEnvironment(Symbol.valueOf(PROCEDURES[selector]), method(selector, PROCEDURES[selector]));
    addToFormDoAfterCreation(method(18, "lambda2"));
    for (Object[] c : COMPONENTS)
    {
      // A creation selector of 0, as for BluetoothLE1, gives a null init, so $define only
      // constructs that component. Example: ButtonONE queues {Lit0, Button.class, ButtonONE,
      // method 25}.
      addToComponents(Lit0, c[0], Symbol.valueOf((String)c[1]), c[2].equals(0) ? null : method((Integer)c[2], "init"));
      // Starting-state thunks wait until every component exists and every global is set.
      if (!c[3].equals(0))
        addToFormDoAfterCreation(method((Integer)c[3], "after"));
    }
    for (Object[] g : GLOBALS)
      addToGlobalVars(Symbol.valueOf((String)g[0]), method((Integer)g[1], (String)g[0]));
    for (Object[] h : HANDLERS)
    {
      String name = (String)h[0];
      // A handler is both bound under its full name and registered as an event. For example,
      // "ButtonONE$TouchDown" has its '$' at index 9, which gives component ButtonONE and event
      // TouchDown. A name without '$' would make substring throw.
      addToFormEnvironment(Symbol.valueOf(name), method((Integer)h[1], name));
      int dollar = name.indexOf('$');
      addToEvents(Symbol.valueOf(name.substring(0, dollar)), Symbol.valueOf(name.substring(dollar + 1)));
    }
  }

  ModuleMethod method(int selector, String name)
  {
    return new ModuleMethod($frame, selector, name);
  }

  /**
   * dispatchGenericEvent uses this to build keys such as any$Button$Click. A null object throws
   * NullPointerException.
   */
  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle icicle)
  {
    super.onCreate(icicle);
  }

  /**
   * Logs under tag "Screen1". String.valueOf turns a null message into "null".
   */
  public void androidLogForm(Object message)
  {
    Log.i("Screen1", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    form$Mnenvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, null);
  }

  /**
   * An unbound symbol and one bound to null both give the default here. Only
   * isBoundInFormEnvironment tells these two cases apart.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return form$Mnenvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return form$Mnenvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    global$Mnvar$Mnenvironment.put(name, object);
  }

  /**
   * Pairs are registered only later, in $define. Adding the same pair twice appends it twice.
   */
  public void addToEvents(Object component, Object event)
  {
    events$Mnto$Mnregister.add(new Object[] {component, event});
  }

  public void addToComponents(Object container, Object type, Object name, Object init)
  {
    components$Mnto$Mncreate.add(new Object[] {container, type, name, init});
  }

  public void addToGlobalVars(Object var, Object thunk)
  {
    global$Mnvars$Mnto$Mncreate.add(new Object[] {var, thunk});
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    form$Mndo$Mnafter$Mncreation.add(thunk);
  }

  /**
   * Each error is both logged and shown to the user as a long toast.
   */
  public void sendError(Object error)
  {
    androidLogForm(error);
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  /**
   * A Throwable yields its message, which may be null and then becomes "null". Any other object
   * yields its own string. Example: RuntimeException("boom") gives "boom", which is both toasted
   * and returned.
   */
  public Object processException(Object ex)
  {
    String message = String.valueOf(ex instanceof Throwable ? ((Throwable)ex).getMessage() : ex);
    sendError(message);
    return message;
  }

  /**
   * Two checks must pass: the name must be bound to the very object that reported the event, and a
   * handler must exist. Example: ButtonONE reported under the name ButtonScan gives false, because
   * ButtonScan is bound to a different object. A handler that throws is reported through
   * processException and also gives false.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    Object handler = lookupHandler(componentName, eventName);
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || handler == null)
      return false;
    try
    {
      ((ModuleMethod)handler).applyN(args);
      // The dispatch is logged only after the handler returns normally.
      androidLogForm("dispatched " + componentName + "$" + eventName);
      return true;
    }
    catch (Throwable e)
    {
      processException(e);
      return false;
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // No HANDLERS name starts with any$, so a generic handler exists only if something binds one
    // through addToFormEnvironment.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler == null)
      return;
    // The handler receives the component, then the not-yet-handled flag, then the event's own
    // arguments. An event with one argument therefore passes three.
    Object[] all = new Object[args.length + 2];
    all[0] = component;
    all[1] = notAlreadyHandled;
    System.arraycopy(args, 0, all, 2, args.length);
    try
    {
      ((ModuleMethod)handler).applyN(all);
    }
    catch (Throwable e)
    {
      processException(e);
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // String concatenation calls toString, so Symbols and Strings build the same key.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  /**
   * The order of steps matters. The static field and the Lit0 binding come first, because the
   * lambdas and the component constructors need them. Events are registered once all components
   * exist. Globals are evaluated before the after-creation thunks, which may read them. Any
   * failure skips the rest of the pass and goes to processException.
   */
  public void $define()
  {
    Screen1 = this;
    addToFormEnvironment(Lit0, this);
    try
    {
      for (Object[] c : components$Mnto$Mncreate)
      {
        // Each component type needs a public constructor that takes exactly one Form.
        Object component = ((Class<?>)c[1]).getConstructor(Form.class).newInstance(lookupInFormEnvironment((Symbol)c[0]));
        getClass().getField(c[2].toString()).set(this, component);
        addToFormEnvironment((Symbol)c[2], component);
        // A component's creation thunk runs as soon as that component is built, before later
        // components exist.
        if (c[3] != null)
          ((ModuleMethod)c[3]).apply0();
      }
      for (Object[] e : events$Mnto$Mnregister)
        EventDispatcher.registerEventForDelegation(this, e[0].toString(), e[1].toString());
      for (Object[] g : global$Mnvars$Mnto$Mncreate)
        addToGlobalVarEnvironment((Symbol)g[0], ((ModuleMethod)g[1]).apply0());
      for (Object thunk : form$Mndo$Mnafter$Mncreation)
        ((ModuleMethod)thunk).apply0();
    }
    catch (Throwable e)
    {
      processException(e);
    }
  }

  /**
   * Gives null for a name that has no global.
   */
  Object global(String name)
  {
    return global$Mnvar$Mnenvironment.get(Symbol.valueOf(name));
  }

  /**
   * Returns Values.empty so that the calling lambda has the result of a procedure that returns
   * nothing.
   */
  static Object text(Button button, String text)
  {
    button.Text(text);
    return Values.empty;
  }

  static Object enabled(Button button, boolean enabled)
  {
    button.Enabled(enabled);
    return Values.empty;
  }

  /**
   * The lambdas that return strings are values, and the rest set a component's starting text or
   * enabled state. Only ButtonScan, ButtonClose and the check box text start usable; the keys,
   * ListBLE, ButtonStop and ButtonDisconnect start disabled.
   */
  static Object lambda2() { Screen1.setTitle("Remote"); return Values.empty; }
  static Object lambda3() { return ""; }
  static Object lambda4() { return "ONE:1"; }
  static Object lambda5() { return "ONE:0"; }
  static Object lambda6() { return "TWO:1"; }
  static Object lambda7() { return "TWO:0"; }
  static Object lambda8() { return text(Screen1.ButtonONE, "1"); }
  static Object lambda9() { return enabled(Screen1.ButtonONE, false); }
  static Object lambda10() { return text(Screen1.ButtonTWO, "2"); }
  static Object lambda11() { return enabled(Screen1.ButtonTWO, false); }
  static Object lambda12() { return text(Screen1.ButtonTHREE, "3"); }
  static Object lambda13() { return enabled(Screen1.ButtonTHREE, false); }
  static Object lambda14() { return "THREE:1"; }
  static Object lambda15() { return "THREE:0"; }
  static Object lambda16() { return text(Screen1.ButtonVOLDOWN, "VOL -"); }
  static Object lambda17() { return enabled(Screen1.ButtonVOLDOWN, false); }
  static Object lambda18() { return text(Screen1.ButtonVOLUP, "VOL +"); }
  static Object lambda19() { return enabled(Screen1.ButtonVOLUP, false); }
  static Object lambda20() { return "VOLDOWN:1"; }
  static Object lambda21() { return "VOLDOWN:0"; }
  static Object lambda22() { return text(Screen1.ListBLE, "Devices"); }
  static Object lambda23() { return enabled(Screen1.ListBLE, false); }
  static Object lambda24() { return "VOLUP:1"; }
  static Object lambda25() { return "VOLUP:0"; }
  static Object lambda26() { return text(Screen1.ButtonScan, "Scan"); }
  static Object lambda27() { return enabled(Screen1.ButtonScan, true); }
  static Object lambda28() { return text(Screen1.ButtonSTANDBY, "STANDBY"); }
  static Object lambda29() { return enabled(Screen1.ButtonSTANDBY, false); }
  static Object lambda30() { return text(Screen1.ButtonStop, "Stop"); }
  static Object lambda31() { return enabled(Screen1.ButtonStop, false); }
  static Object lambda32() { return text(Screen1.ButtonDisconnect, "Disconnect"); }
  static Object lambda33() { return enabled(Screen1.ButtonDisconnect, false); }
  static Object lambda34() { return text(Screen1.ButtonClose, "Close"); }
  static Object lambda35() { return enabled(Screen1.ButtonClose, true); }
  static Object lambda36() { Screen1.AutoConnectCheckBox.Text("Auto connect"); return Values.empty; }
  static Object lambda37() { Screen1.AutoConnectCheckBox.Checked(false); return Values.empty; }
  static Object lambda38() { return "STANDBY:1"; }
  static Object lambda39() { return "STANDBY:0"; }
  static Object lambda40() { return "0000ffe0-0000-1000-8000-00805f9b34fb"; }
  static Object lambda41() { return "0000ffe1-0000-1000-8000-00805f9b34fb"; }
  /**
   * As starting state these give a 3000 ms interval with the timer off, so only
   * AutoConnectCheckBox$Changed turns Clock1$Timer on.
   */
  static Object lambda42() { Screen1.Clock1.TimerInterval(3000); return Values.empty; }
  static Object lambda43() { Screen1.Clock1.TimerEnabled(false); return Values.empty; }

  // A key's TouchDown or TouchUp: the device receives the global's code on the characteristic.
  Object send(String code)
  {
    // The service and characteristic are read from globals each time, without UTF-16. The value is
    // the global named by code: ButtonONE$TouchDown sends global ONE_DOWN. A global that is not a
    // String makes the casts throw.
    BluetoothLE1.WriteStrings((String)global("SERVICE_UUID"), (String)global("CHARACTERISTIC_UUID"), false, global(code));
    return Values.empty;
  }

  /**
   * For each key, pressing sends its _DOWN global and releasing sends its _UP global.
   */
  public Object ButtonONE$TouchDown() { return send("ONE_DOWN"); }
  public Object ButtonONE$TouchUp() { return send("ONE_UP"); }
  public Object ButtonTWO$TouchDown() { return send("TWO_DOWN"); }
  public Object ButtonTWO$TouchUp() { return send("TWO_UP"); }
  public Object ButtonTHREE$TouchDown() { return send("THREE_DOWN"); }
  public Object ButtonTHREE$TouchUp() { return send("THREE_UP"); }
  public Object ButtonVOLDOWN$TouchDown() { return send("VOLDOWN_DOWN"); }
  public Object ButtonVOLDOWN$TouchUp() { return send("VOLDOWN_UP"); }
  public Object ButtonVOLUP$TouchDown() { return send("VOLUP_DOWN"); }
  public Object ButtonVOLUP$TouchUp() { return send("VOLUP_UP"); }
  public Object ButtonSTANDBY$TouchDown() { return send("STANDBY_DOWN"); }
  public Object ButtonSTANDBY$TouchUp() { return send("STANDBY_UP"); }

  public Object ButtonScan$Click()
  {
    BluetoothLE1.StartScanning();
    // ListBLE stays disabled until BluetoothLE1$DeviceFound has a device to list.
    return enabled(ButtonStop, true);
  }

  public Object BluetoothLE1$DeviceFound()
  {
    // Each found device replaces the whole list with the current DeviceList, so the list keeps
    // every device seen so far.
    ListBLE.Elements(BluetoothLE1.DeviceList());
    return enabled(ListBLE, true);
  }

  public Object ButtonStop$Click()
  {
    BluetoothLE1.StopScanning();
    return enabled(ButtonStop, false);
  }

  public Object ListBLE$AfterPicking()
  {
    // Calling ButtonStop$Click here stops the scan and disables ButtonStop before connecting.
    ButtonStop$Click();
    String selection = ListBLE.Selection();
    // The address is the text before the first space. "BB:02 Remote B" has its space at 5, which
    // gives "BB:02". A selection with no space is used whole.
    int space = selection.indexOf(' ');
    addToGlobalVarEnvironment(Symbol.valueOf("DEVICE_ADDRESS"), space < 0 ? selection : selection.substring(0, space));
    // The address is read back through global, so it is the same value that Clock1$Timer later
    // reconnects with.
    BluetoothLE1.ConnectWithAddress((String)global("DEVICE_ADDRESS"));
    return Values.empty;
  }

  // Connected and Disconnected: the title, and the keys and ButtonDisconnect on or off.
  Object connection(String title, boolean on)
  {
    setTitle(title);
    // Only these seven buttons change. ButtonScan, ButtonStop, ButtonClose and ListBLE keep their
    // state.
    for (Button button : new Button[] {ButtonONE, ButtonTWO, ButtonTHREE, ButtonVOLDOWN, ButtonVOLUP, ButtonSTANDBY, ButtonDisconnect})
      button.Enabled(on);
    return Values.empty;
  }

  public Object BluetoothLE1$Connected() { return connection("Connected", true); }
  public Object BluetoothLE1$Disconnected() { return connection("Disconnected", false); }

  public Object ButtonDisconnect$Click()
  {
    // The UI is updated by BluetoothLE1$Disconnected, not here.
    BluetoothLE1.Disconnect();
    return Values.empty;
  }

  public Object ButtonClose$Click()
  {
    BluetoothLE1.Disconnect();
    // The link is dropped before finish() ends the activity.
    finish();
    return Values.empty;
  }

  public Object AutoConnectCheckBox$Changed()
  {
    // Ticking the box starts the timer and unticking stops it.
    Clock1.TimerEnabled(AutoConnectCheckBox.Checked());
    return Values.empty;
  }

  public Object Clock1$Timer()
  {
    // The empty DEVICE_ADDRESS set at start means no device has been picked yet, so nothing is
    // tried until ListBLE$AfterPicking has stored an address.
    if (!BluetoothLE1.IsDeviceConnected() && !"".equals(global("DEVICE_ADDRESS")))
      BluetoothLE1.ConnectWithAddress((String)global("DEVICE_ADDRESS"));
    return Values.empty;
  }
}
