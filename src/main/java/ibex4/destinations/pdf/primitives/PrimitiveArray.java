/*
 * Writes an array of arbitrary objects as a PDF array, emitting only the elements that are
 * writeable as PDF.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.interfaces.IWriteableAsPDF;
import ibex4.renderer.RenderingContext;

public class PrimitiveArray extends Primitive
{
	private Object[] values;

	public PrimitiveArray(Object[] _v)
	{
		values = _v;
	}

	public void writeAsPDF(RenderingContext rc)
	{
		rc.openSquare();
		for( int i=0; i< values.length;i++)
		{
			// The space is written before the type check, so a skipped element still leaves its
			// separator.
			if(i>0) rc.space();
			if(values[i] instanceof IWriteableAsPDF)
			{
				((IWriteableAsPDF)values[i]).writeAsPDF(rc);
			}
		}
		rc.closeSquare();
	}
}
