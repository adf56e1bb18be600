/*
 * Adapts Kawa's generic procedure-call protocol to concrete Screen1 methods. Each ModuleMethod
 * carries an integer selector. The matchN method for the call's argument count checks and stores
 * the arguments in a CallContext, and the applyN method casts them and invokes the matching
 * Screen1 method. Every call goes through the shared $main reference, except the static
 * Screen1.lambdaN entries. Void methods report Values.empty and boolean ones are boxed, because
 * every applyN must return an Object.
 */
package valvadex.ai_templeaudionet.Rmote_BT5_V3_2b_UPDATE;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Routes Kawa module method calls to Screen1 by selector number.
public class Screen1$frame extends ModuleBody
{
  /**
   * Screen1 instance that every non-static selector forwards to. It is assigned outside this class
   * and must be set before any such apply call, or the dereference throws NullPointerException;
   * the static lambda selectors in apply0 never read it.
   */
  Screen1 $main;
  
  @Override
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    // Selector numbers are shared across arities, so a selector listed here may also appear in
    // apply2. Selector 5 is handled in both, reaching the one- or two-argument
    // lookupInFormEnvironment depending on how many arguments the caller passed.
    switch (method.selector)
    {
    default:
      // Selectors with no one-argument case here fall through to ModuleBody's own apply1 handling.
      return super.apply1(method, value);
    case 2: 
    {
      Bundle bundle;
      // The cast is wrapped so a mismatch surfaces as a WrongType naming onCreate and argument 1,
      // rather than a bare ClassCastException; a null value casts without error and reaches
      // onCreate as null.
      try
      {
        bundle = (Bundle)value;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, value);
      }
      this.$main.onCreate(bundle);
      // onCreate returns nothing, so the empty Values object is handed back as the call's result.
      return Values.empty;
    }
    case 1: 
      // The argument is forwarded uncast as a plain Object, so any type checking for this selector
      // is left to Screen1.
      return this.$main.getSimpleName(value);
    case 3: 
      this.$main.androidLogForm(value);
      return Values.empty;
    case 5: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, value);
      }
      return this.$main.lookupInFormEnvironment(symbol);
    }
    case 13: 
      this.$main.sendError(value);
      return Values.empty;
    case 12: 
      this.$main.addToFormDoAfterCreation(value);
      return Values.empty;
    case 14: 
      return this.$main.processException(value);
    case 7: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, value);
      }
      // The primitive boolean is boxed to the canonical Boolean constants because apply1 must
      // return an Object.
      return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    }
  }
  
  // A negative result such as -786431 rejects the argument at that position as the wrong type.
  @Override
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    // Each accepting case stores the argument in value1, records the method as proc and sets pc to
    // 1, the number of argument slots filled, then returns 0. Only selectors 2, 5, 7 and 14 test
    // the argument's type first, and a failed test returns before anything is stored in the
    // context.
    switch (method.selector)
    {
    default: 
      return super.match1(method, value, context);
    case 2: 
      if (!(value instanceof Screen1)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 1: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 3: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5: 
      if (!(value instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 14: 
      if (!(value instanceof Screen1)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 7: 
      if (!(value instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
  }
  
  @Override
  public Object apply2(ModuleMethod method, Object value1, Object value2)
    throws Throwable
  {
    // Two-argument dispatch follows the same pattern as apply1: cast where a typed parameter is
    // needed, forward as Object otherwise, and return Values.empty for void targets.
    switch (method.selector)
    {
    default: 
      return super.apply2(method, value1, value2);
    case 17: 
      // Both arguments go to lookupHandler untouched, and its result is returned as-is.
      return this.$main.lookupHandler(value1, value2);
    case 5: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        // Only the first argument is cast; value2 is forwarded as any Object.
        throw new WrongType(e, "lookup-in-form-environment", 1, value1);
      }
      return this.$main.lookupInFormEnvironment(symbol, value2);
    }
    case 9: 
      this.$main.addToEvents(value1, value2);
      return Values.empty;
    case 8: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, value1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, value2);
      return Values.empty;
    }
    case 4: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, value1);
      }
      this.$main.addToFormEnvironment(symbol, value2);
      return Values.empty;
    }
    case 11: 
      // Both values reach addToGlobalVars uncast, so any type checking is left to Screen1.
      this.$main.addToGlobalVars(value1, value2);
      return Values.empty;
    }
  }
  
  @Override
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    // Accepting cases fill value1 and value2 and set pc to 2. Selectors 5, 8 and 4 require a
    // Symbol first argument; when that test fails they return before storing anything.
    switch (method.selector)
    {
    default: 
      return super.match2(method, value1, value2, context);
    case 17: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 5: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 4: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 11: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  @Override
  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4)
    throws Throwable
  {
    // Arguments are cast in position order, so with several bad arguments the WrongType reports
    // the lowest failing position. For dispatchGenericEvent, value3 is never cast because it is
    // only compared against Boolean.FALSE.
    switch (method.selector)
    {
    default: 
      return super.apply4(method, value1, value2, value3, value4);
    case 16: 
    {
      Component component;
      try
      {
        component = (Component)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, value1);
      }
      String eventName;
      try
      {
        eventName = (String)value2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, value2);
      }
      Object[] args;
      try
      {
        args = (Object[])value4;
      }
      catch (ClassCastException e)
      {
        // A value that is not an Object array, such as a list, fails here with a WrongType for
        // argument 4; a null value passes the cast.
        throw new WrongType(e, "dispatchGenericEvent", 4, value4);
      }
      // The flag is tested by identity, so only the Boolean.FALSE constant yields false. Any other
      // value, including null or Boolean.TRUE, yields true.
      this.$main.dispatchGenericEvent(component, eventName, value3 != Boolean.FALSE, args);
      return Values.empty;
    }
    case 15: 
    {
      Component component;
      try
      {
        component = (Component)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, value1);
      }
      String componentName;
      try
      {
        componentName = (String)value2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, value2);
      }
      String eventName;
      try
      {
        eventName = (String)value3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, value3);
      }
      Object[] args;
      try
      {
        args = (Object[])value4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, value4);
      }
      // The boolean from dispatchEvent is boxed so the Object-returning apply4 can hand it back.
      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 10: 
      // All four values reach addToComponents uncast, with no checking in either apply4 or match4.
      this.$main.addToComponents(value1, value2, value3, value4);
      return Values.empty;
    }
  }
  
  @Override
  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    // Type tests run in argument order, and each slot is stored as soon as its own test passes, so
    // a rejection can leave earlier slots filled. The rejection code rises by one per position:
    // -786431 for the first argument through -786428 for the fourth. For selector 15 with a
    // non-String third argument, the result is -786429 and value1 and value2 are already set.
    switch (method.selector)
    {
    default: 
      return super.match4(method, value1, value2, value3, value4, context);
    case 16: 
      if (!(value1 instanceof Screen1)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof Component)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 15: 
      if (!(value1 instanceof Screen1)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof Component)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      if (!(value4 instanceof String)) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // Selector 10 accepts any four values, storing them all and setting pc to 4.
    case 10: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
  
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    // Zero-argument selectors split into handlers invoked on $main, which need $main set, and
    // static Screen1.lambdaN methods, which do not.
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 82: 
      return this.$main.Clock1$Timer();
    case 81: 
      return Screen1.lambda43();
    case 80: 
      return Screen1.lambda42();
    case 79: 
      return this.$main.BluetoothLE1$DeviceFound();
    case 78: 
      return this.$main.BluetoothLE1$Connected();
    case 77: 
      return this.$main.BluetoothLE1$Disconnected();
    case 76: 
      return Screen1.lambda41();
    case 75: 
      return Screen1.lambda40();
    case 74: 
      return Screen1.lambda39();
    case 73: 
      return Screen1.lambda38();
    case 72: 
      return this.$main.AutoConnectCheckBox$Changed();
    case 71: 
      return Screen1.lambda37();
    case 70: 
      return Screen1.lambda36();
    case 69: 
      return this.$main.ButtonClose$Click();
    case 68: 
      return Screen1.lambda35();
    case 67: 
      return Screen1.lambda34();
    case 66: 
      return this.$main.ButtonDisconnect$Click();
    case 65: 
      return Screen1.lambda33();
    case 64: 
      return Screen1.lambda32();
    case 63: 
      return this.$main.ButtonStop$Click();
    case 62: 
      return Screen1.lambda31();
    case 61: 
      return Screen1.lambda30();
    case 60: 
      return this.$main.ButtonSTANDBY$TouchUp();
    case 59: 
      return this.$main.ButtonSTANDBY$TouchDown();
    case 58: 
      return Screen1.lambda29();
    case 57: 
      return Screen1.lambda28();
    case 56: 
      return this.$main.ButtonScan$Click();
    case 55: 
      return Screen1.lambda27();
    case 54: 
      return Screen1.lambda26();
    case 53: 
      return Screen1.lambda25();
    case 52: 
      return Screen1.lambda24();
    case 51: 
      return this.$main.ListBLE$AfterPicking();
    case 50: 
      return Screen1.lambda23();
    case 49: 
      return Screen1.lambda22();
    case 48: 
      return Screen1.lambda21();
    case 47: 
      return Screen1.lambda20();
    case 46: 
      return this.$main.ButtonVOLUP$TouchUp();
    case 45: 
      return this.$main.ButtonVOLUP$TouchDown();
    case 44: 
      return Screen1.lambda19();
    case 43: 
      return Screen1.lambda18();
    case 42: 
      return this.$main.ButtonVOLDOWN$TouchUp();
    case 41: 
      return this.$main.ButtonVOLDOWN$TouchDown();
    case 40: 
      return Screen1.lambda17();
    case 39: 
      return Screen1.lambda16();
    case 38: 
      return Screen1.lambda15();
    case 37: 
      return Screen1.lambda14();
    case 36: 
      return this.$main.ButtonTHREE$TouchUp();
    case 35: 
      return this.$main.ButtonTHREE$TouchDown();
    case 34: 
      return Screen1.lambda13();
    case 33: 
      return Screen1.lambda12();
    case 32: 
      return this.$main.ButtonTWO$TouchUp();
    case 31: 
      return this.$main.ButtonTWO$TouchDown();
    case 30: 
      return Screen1.lambda11();
    case 29: 
      return Screen1.lambda10();
    case 28: 
      return this.$main.ButtonONE$TouchUp();
    case 27: 
      return this.$main.ButtonONE$TouchDown();
    case 26: 
      return Screen1.lambda9();
    case 25: 
      return Screen1.lambda8();
    case 24: 
      return Screen1.lambda7();
    case 23: 
      return Screen1.lambda6();
    case 22: 
      return Screen1.lambda5();
    case 21: 
      return Screen1.lambda4();
    case 20: 
      return Screen1.lambda3();
    case 19: 
      // $define has no result, so Values.empty is returned, as for the void targets in the other
      // applyN methods.
      this.$main.$define();
      return Values.empty;
    case 18: 
      return Screen1.lambda2();
    }
  }
  
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    // With no arguments there is nothing to type-check, so every selector from 18 to 82 is
    // accepted by recording the method and a pc of 0. A zero-argument selector added to apply0
    // also needs a case here; otherwise it falls to ModuleBody's match0.
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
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
    case 42: 
    case 43: 
    case 44: 
    case 45: 
    case 46: 
    case 47: 
    case 48: 
    case 49: 
    case 50: 
    case 51: 
    case 52: 
    case 53: 
    case 54: 
    case 55: 
    case 56: 
    case 57: 
    case 58: 
    case 59: 
    case 60: 
    case 61: 
    case 62: 
    case 63: 
    case 64: 
    case 65: 
    case 66: 
    case 67: 
    case 68: 
    case 69: 
    case 70: 
    case 71: 
    case 72: 
    case 73: 
    case 74: 
    case 75: 
    case 76: 
    case 77: 
    case 78: 
    case 79: 
    case 80: 
    case 81: 
    case 82: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
}
