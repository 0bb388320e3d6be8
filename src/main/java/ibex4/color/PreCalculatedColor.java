/*
 * Holds 0..255 red, green and blue values with their precomputed PDF operand string.
 */
package ibex4.color;

public class PreCalculatedColor
{
	public String value;
	public float red;
	public float green;
	public float blue;
}
