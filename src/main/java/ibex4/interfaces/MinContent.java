/*
 * Holds two mutable public int widths: a minimum width and a content width.
 */
package ibex4.interfaces;

public class MinContent {
	public int minWidth;
	public int contentWidth;

}
