/*
 * Holds a keep_strength value, plus the shared constant MAX of 9999.
 */
package ibex4.layout;

public class Link
{

  public int keep_strength;
  public final static int MAX = 9999;
}
