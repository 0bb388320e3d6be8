package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.renderer.RenderingContext;

/**
    A dictionary that describes a number of graphics-state parameters.

*/
public class ExtendedGraphicsState extends PDFDictionary
{
	public ExtendedGraphicsState()
	{}


	public void makePDFObjects(final RenderingContext rc,
							   final GenericList objs)
	{
		this.addEntry(Names.TYPE, Names.EXTGSTATE);
		objs.push_back(new RenderedObject(rc, this));
	}

}
