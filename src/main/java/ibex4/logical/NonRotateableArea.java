/*
 * Holds a width and a height as public fields, with no behaviour.
 */
package ibex4.logical;

public class NonRotateableArea 
{
	public int width;
	public int height;
}
