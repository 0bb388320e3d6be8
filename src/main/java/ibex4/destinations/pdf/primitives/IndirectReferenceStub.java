package ibex4.destinations.pdf.primitives;

import ibex4.destinations.pdf.PDFObject;
import ibex4.renderer.RenderingContext;

/**
 * in certain pdf situations, all we really have on hand is a number.
 */
public class IndirectReferenceStub extends Primitive
{
	/**
	 * Creates an IndirectReferenceStub object
	 * @param obj_ The referenced PDFObject
	 */
	public IndirectReferenceStub(PDFObject obj_)
	{
        if (obj_!=null)
           _number = obj_.getNumber();
	}


	/**
	 * Creates an IndirectReferenceStub object
	 * @param objectNumber The referenced object number
	 */
	public IndirectReferenceStub(int objectNumber)
	{
	   this._number = objectNumber;
	}



	private int _number;
	/*inherited*/ public void writeAsPDF(RenderingContext rc)
	{
		rc.write(_number);
		rc.write(" 0 R");
	}
}
