// Stand-in for Kawa's CallContext: the arguments that a match stored for the apply.
package gnu.mapping;

public class CallContext
{
  public Object proc;
  public int pc;
  public Object value1, value2, value3, value4;
}
