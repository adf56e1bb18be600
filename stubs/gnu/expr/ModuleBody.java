// Stand-in for Kawa's ModuleBody: a module's procedures, chosen by the selector of a ModuleMethod.
// A selector that the module has no case for, at that argument count, is a wrong number of arguments.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  public static final int NO_MATCH_WRONG_COUNT = -983040;
  public static final int NO_MATCH_BAD_TYPE = -786432;

  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw wrongCount(method);
  }

  public Object apply1(ModuleMethod method, Object value) throws Throwable
  {
    throw wrongCount(method);
  }

  public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable
  {
    throw wrongCount(method);
  }

  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4) throws Throwable
  {
    throw wrongCount(method);
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    return NO_MATCH_WRONG_COUNT;
  }

  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    return NO_MATCH_WRONG_COUNT;
  }

  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    return NO_MATCH_WRONG_COUNT;
  }

  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    return NO_MATCH_WRONG_COUNT;
  }

  static IllegalArgumentException wrongCount(ModuleMethod method)
  {
    return new IllegalArgumentException("wrong number of arguments to " + method.name);
  }
}
