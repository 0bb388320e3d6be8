/*
 * Plain mutable holder that pairs a float length value with an int units code.
 */
package ibex4.properties;

public class Len {
	public float value;
	public int units;
}
