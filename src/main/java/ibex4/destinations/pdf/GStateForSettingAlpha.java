/*
 * Graphics state that sets a constant alpha for either stroking or non-stroking operations.
 */
package ibex4.destinations.pdf;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.primitives.PrimitiveFloat;
import ibex4.renderer.RenderingContext;

public class GStateForSettingAlpha extends NamedExtendedGraphicsState
{
	private int _alpha;


	public GStateForSettingAlpha(final int sequenceForName,
								 final int alpha,
								 final boolean stroking)
	{
		super(sequenceForName);
		_alpha = alpha;
		if(stroking)
		{
			// The alpha is divided by 255, so 255 gives 1.0 and 128 about 0.502; CA covers
			// stroking and ca covers filling.
			this.addEntry(Names.CA, new PrimitiveFloat(_alpha / (float)0xff));
		}
		else
		{
			this.addEntry(Names.ca, new PrimitiveFloat(_alpha / (float)0xff));
		}
	}


	public void makePDFObjects(final RenderingContext rc,
							   final GenericList objs)
	{
		objs.push_back(new RenderedObject(rc, this));
	}

}
