/*
 * A PDF stream dictionary for document metadata that adds itself to the output list as one
 * rendered object.
 */
package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.renderer.RenderingContext;

public class Metadata extends PDFDictionaryWithStream {

	public Metadata(int number, boolean never_compress) {
		super(number, never_compress);
	}

	public void makePDFObjects(RenderingContext rc, GenericList objs) {
		objs.push_back(new RenderedObject(rc, this));
    }
}
