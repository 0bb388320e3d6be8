/*
 * Writes an int array as a PDF array, starting a new line every sixteen values, and can also be
 * built from a box.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.destinations.pdf.BBoxInt;
import ibex4.renderer.RenderingContext;

public class PrimitiveArrayOfInts extends Primitive
{
	private int[] values;

	public PrimitiveArrayOfInts(int[] _v)
	{
		values = _v;
	}

	/**
	 * Stores llx, lly, width and height, which is an origin plus a size rather than two corners.
	 */
	public PrimitiveArrayOfInts(BBoxInt box)
	{
		values = new int[4];
		values[0] = box.llx;
		values[1] = box.lly;
		values[2] = box.getWidth();
		values[3] = box.getHeight();
	}

	public void writeAsPDF(RenderingContext rc)
	{
		rc.openSquare();
		for( int i=0; i< values.length;i++)
		{
			if(i>0) rc.space();
			// The break comes after the separating space and before the values at indices 16, 32
			// and so on, so each line holds sixteen values.
			if(i!=0 && i%16==0) rc.cr();
			rc.write(values[i]);
		}
		rc.closeSquare();
	}

	public void setValues(int[] _new)
	{
	   this.values = _new;
	}

	public int[] getValues()
	{
	   return this.values;
	}
}
