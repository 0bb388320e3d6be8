/*
 * A singleton writer whose write does nothing, for objects that produce no PDF output; all callers
 * share the one instance from getInstance.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.interfaces.IPDFWriter;

public class NullWriter implements IPDFWriter {

	private static NullWriter _instance = new NullWriter();
	
	/**
	 * construct
	 */
	private NullWriter() {
	}

	/**
	 * @return Returns the instance.
	 */
	public static NullWriter getInstance() {
		// The instance is created eagerly when the class loads.
		return _instance;
	}

	/**
	 * Writes nothing.
	 */
	public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects, int pass_type) {
	}

}
