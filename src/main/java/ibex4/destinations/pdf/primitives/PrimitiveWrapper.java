/*
 * Lets a primitive stand as an indirect object by writing, in order, the object header for its
 * number, the primitive, a line break and the object end.
 */
package ibex4.destinations.pdf.primitives;

import ibex4.destinations.pdf.PDFObject;
import ibex4.renderer.RenderingContext;

public class PrimitiveWrapper extends PDFObject implements Cloneable
{
	//
	//  PrimitiveWrapper - makes a PDF Primitive into a PDFObject.
	//
	public PrimitiveWrapper(Primitive p)
   {
      super(0);
		this.primitive = p;
   }

	private Primitive primitive;

	public void writeAsPDF(RenderingContext rc)
	{
		rc.openObject(getNumber());
		// A null primitive still produces an object, with an empty body.
		if (primitive != null)
			primitive.writeAsPDF(rc);
		rc.cr();
		rc.closeObject();
	}

   public Object clone()
   {
      return super.clone();
   }
}
