/*
 * Holds a minimum and maximum alpha value, both starting at 255.
 */
package ibex4.logical;

public class AlphaMask
	{
		public int min = 255;
		public int max = 255;
	}
