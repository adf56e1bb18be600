// Stand-in for Kawa's Values: only the empty result of a procedure that returns nothing.
package gnu.mapping;

public class Values
{
  public static final Values empty = new Values();
}
