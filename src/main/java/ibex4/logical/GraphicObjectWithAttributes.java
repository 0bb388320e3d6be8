/*
 * A base for graphic objects that carry attributes and must supply the PDF writer that outputs
 * them.
 */
package ibex4.logical;

import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.renderer.RenderingContext;

public abstract class GraphicObjectWithAttributes extends ObjectWithAttributes 
                                         implements IPDFWritable
{
	public GraphicObjectWithAttributes(RenderingContext rc)
	{
		super(rc);
	}

	public abstract IPDFWriter getWriter();
}
