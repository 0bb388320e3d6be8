/*
 * Plain holder of a counter value, its highest written value, and increment flags.
 */
package ibex4.renderer;

public class CustomNumber {
	public int max_value_written;
	public int value;
	public boolean post_increment;
	public boolean pre_increment;
}
