package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.renderer.RenderingContext;

/**
 * Tagged PDF: the StructTreeRoot dictionary.
 */
public class StructTreeRoot extends PDFDictionaryWithStream {

	/**
	 * @param id_ object number of this dictionary.
	 * @param never_compress
	 */
	public StructTreeRoot(int id_, boolean never_compress) {
		super(id_, never_compress);
	}

	/**
	 * Add this dictionary as a rendered object to the list.
	 */
	public void makePDFObjects(RenderingContext rc, final GenericList objs) 
	{
		objs.push_back(new RenderedObject(rc, this));
	}

}
