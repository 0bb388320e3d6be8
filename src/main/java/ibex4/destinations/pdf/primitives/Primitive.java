package ibex4.destinations.pdf.primitives;

import ibex4.destinations.pdf.PDFObject;
import ibex4.interfaces.IWriteableAsPDF;
import ibex4.renderer.RenderingContext;

/**
 * This represents all possible PDF primitives.
 */
public abstract class Primitive implements IWriteableAsPDF
{
	protected Primitive()
	{
	}
	protected Primitive(PDFObject container)
	{
		_containingObject = container;
	}
	private PDFObject _containingObject;

	/**
	 * Writes out the primitive value to the document.
	 */
	public abstract void writeAsPDF(RenderingContext rc);

	protected PDFObject getContainingObject()
	{
		return _containingObject;
	}
}
