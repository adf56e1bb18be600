// Stand-in for Kawa's WrongType: an argument of a procedure call has the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException
{
  public WrongType(ClassCastException cause, String procname, int argNo, Object arg)
  {
    super("argument " + argNo + " to " + procname + " has the wrong type: " + arg, cause);
  }
}
