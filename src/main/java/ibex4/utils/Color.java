/*
 * Plain RGB triple stored as ints, with no range checks.
 */
package ibex4.utils;

public class Color
{
	public int R;
	public int G;
	public int B;
}
