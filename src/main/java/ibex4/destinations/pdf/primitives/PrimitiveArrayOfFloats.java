/*
 * Writes a float array as a space-separated PDF array, leaving number formatting to the rendering
 * context; setValues replaces the array, and the array is assigned rather than copied.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.renderer.RenderingContext;

public class PrimitiveArrayOfFloats extends Primitive
{
	private float[] values;

	public PrimitiveArrayOfFloats(float[] _v)
	{
		values = _v;
	}

	public void writeAsPDF(RenderingContext rc)
	{
		rc.openSquare();
		for( int i=0; i< values.length;i++)
		{
			if(i>0) rc.space();
			rc.write(values[i]);
		}
		rc.closeSquare();
	}

	public void setValues(float[] _new)
	{
	   this.values = _new;
	}

	public float[] getValues()
	{
	   return this.values;
	}

}
