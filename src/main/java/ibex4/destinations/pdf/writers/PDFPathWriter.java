/*
 * Wraps a PointPath in a PDFPath and adds it at the transform on top of tstack with the path's
 * z-index; a null argument writes nothing. One shared instance comes from instance(), though the
 * protected constructor lets subclasses create more.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.PDFPath;
import ibex4.logical.PointPath;

public class PDFPathWriter extends PDFSegmentListHolderWriter {

	protected PDFPathWriter() {
	};

	private static PDFPathWriter _instance = new PDFPathWriter();

	public static PDFPathWriter instance() {
		return _instance;
	}

	public void write(
			final WriterAdapter adapter, final AreaStack stack, final TransformationStack tstack, final Object obj, final boolean add_objects,
					final int pass_type) {
		final PointPath path = (PointPath) obj;
		if (path == null)
			return;
		final PDFPath pdf_path = new PDFPath(path);
		adapter.addObject(tstack.peek(), pdf_path, path.z_index, add_objects);
	}

}
