/*
 * Writes a boolean array as a PDF array of true and false keywords separated by spaces; setValues
 * replaces the array that is held, and the array is assigned rather than copied.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.renderer.RenderingContext;

public class PrimitiveArrayOfBooleans extends Primitive
{
	private boolean[] values;

	public PrimitiveArrayOfBooleans(boolean[] _v)
	{
		values = _v;
	}

	public void writeAsPDF(RenderingContext rc)
	{
		rc.openSquare();
		for( int i=0; i< values.length;i++)
		{
			if(i>0) rc.space();
			if(values[i])
			{
				rc.write("true");
			}
			else
			{
				rc.write("false");
			}
		}
		rc.closeSquare();
	}

	public void setValues(boolean[] _new)
	{
	   this.values = _new;
	}

	public boolean[] getValues()
	{
	   return this.values;
	}
}
