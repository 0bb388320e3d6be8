/*
 * Mutable pair of public int fields for a first and last character code; firstChar starts at -1.
 */
package ibex4.fonts;

public class ControlData {

	public int firstChar = -1;
	public int lastChar;
	
}
