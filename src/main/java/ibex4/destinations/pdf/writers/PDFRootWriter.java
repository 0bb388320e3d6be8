/*
 * Handles only an InternalFODocument, for which it collects ids and index keys without adding any
 * drawing; any other argument is ignored.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.interfaces.IPDFWriter;
import ibex4.logical.InternalFODocument;

public class PDFRootWriter extends IDCollector implements IPDFWriter {

	public void write(
			final WriterAdapter adapter, final AreaStack stack, final TransformationStack tstack, final Object obj, final boolean add_objects,
					final int pass_type) {
		if (!(obj instanceof InternalFODocument))
			return;
		final InternalFODocument doc = (InternalFODocument) obj;
		if (doc == null)
			return;
		// The document root produces no page objects of its own here.
		collectIdsAndIndexKeys(adapter, stack, tstack, doc, add_objects);
	}
}
