/*
 * Wraps an object that owns a reference and, when written, lets that object emit its own
 * reference; a null object writes nothing.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.interfaces.IHasReference;
import ibex4.renderer.RenderingContext;

/**
 * normal pdf "indirect" references
 *
 */
public class IndirectReference extends Primitive
{
	private IHasReference _contained;
	public IndirectReference(IHasReference contained)
	{
		_contained = contained;
	}

	/*inherited*/ public void writeAsPDF(RenderingContext rc)
	{
		if (_contained != null)
		{
			_contained.getReference(rc);
		}
	}
}
