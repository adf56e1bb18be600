// Stand-in for Kawa's ModuleMethod: one procedure of a module, named by its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  public final ModuleBody module;
  public final int selector;
  public final String name;

  public ModuleMethod(ModuleBody module, int selector, String name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object apply0() throws Throwable
  {
    return module.apply0(this);
  }

  // Kawa's generic call: the module's match checks and stores the arguments, then its apply runs.
  public Object applyN(Object[] args) throws Throwable
  {
    CallContext context = new CallContext();
    int result;
    switch (args.length)
    {
    case 0: result = module.match0(this, context); break;
    case 1: result = module.match1(this, args[0], context); break;
    case 2: result = module.match2(this, args[0], args[1], context); break;
    case 4: result = module.match4(this, args[0], args[1], args[2], args[3], context); break;
    // Three, or more than four, arguments count as a wrong number here; Kawa's ModuleBody also has
    // apply3 and applyN.
    default: result = ModuleBody.NO_MATCH_WRONG_COUNT;
    }
    if (result == ModuleBody.NO_MATCH_WRONG_COUNT)
      throw ModuleBody.wrongCount(this);
    if (result < 0)
    {
      int argNo = result - ModuleBody.NO_MATCH_BAD_TYPE;
      throw new WrongType(null, name, argNo, args[argNo - 1]);
    }
    switch (context.pc)
    {
    case 0: return module.apply0(this);
    case 1: return module.apply1(this, context.value1);
    case 2: return module.apply2(this, context.value1, context.value2);
    default: return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }
}
