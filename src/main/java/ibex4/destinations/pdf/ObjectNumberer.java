package ibex4.destinations.pdf;

/**
 * Simple class to return the next object number in the sequence being generated for the
 * current PDF document.
 */
public class ObjectNumberer {

	private int number = 1;
	
	public int getNext() {
		return number++;
	}
}
