package ibex4.formattingobjects;

/**
 * 
 * Implements a minimum, optimum and maximum value for a width or height.
 * 
 * Subclassed by Width and Height so the two kinds of value are
 * distinct types.
 *
 */
public class SizingMPS {
	
	public int min = 0;
	public int max;
	public int optimum = 0;
	
	public int raw_value;
	
	public SizingMPS() {
		max = Integer.MAX_VALUE;
	}
	
	public void setAll(int mps) {
		min = optimum = max = mps;
	}
}
