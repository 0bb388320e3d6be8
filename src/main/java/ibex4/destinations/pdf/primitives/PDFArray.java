package ibex4.destinations.pdf.primitives;

import ibex4.interfaces.IWriteableAsPDF;
import ibex4.renderer.RenderingContext;

public class PDFArray extends Primitive
{

	/**
	 * Creates a PDFArray object without a container
	 * @param _v an array of IWriteableAsPDF object
	 */
	public PDFArray(Object[] _v)
	{
		values = _v;
	}

	Object[] values;

	public void writeAsPDF(RenderingContext rc)
	{
		rc.openSquare();
		for( int i=0; i< values.length;i++)
		{
			if(i>0) rc.space();
			if(values[i] instanceof IWriteableAsPDF)
			{
				((IWriteableAsPDF)values[i]).writeAsPDF(rc);
			}
		}
		rc.closeSquare();
	}
}
