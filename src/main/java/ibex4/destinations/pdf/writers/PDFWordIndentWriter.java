package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.destinations.pdf.PDFPage;

/**
* place holder for word indents; writes nothing
*/

public class PDFWordIndentWriter extends PDFFOWordWriter {

	public void write(
			final AreaStack stack, final PDFPage page, final Object obj) {
	}
}
