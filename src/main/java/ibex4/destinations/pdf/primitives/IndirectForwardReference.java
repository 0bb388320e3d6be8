package ibex4.destinations.pdf.primitives;

import ibex4.destinations.pdf.XObjectPlaceHolder;
import ibex4.renderer.RenderingContext;

public class IndirectForwardReference extends Primitive
{
	/**
	 *
	 * @param contained the real object that you want to refer to.
	 */
	public IndirectForwardReference(XObjectPlaceHolder contained)
	{
		_contained = contained;
	}
	private XObjectPlaceHolder _contained;

	/*inherited*/ public void writeAsPDF(RenderingContext rc)
	{
		if (_contained != null)
		{
			_contained.getReference(rc);
		}
	}

}
