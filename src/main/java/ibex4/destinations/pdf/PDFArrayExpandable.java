/*
 * A PDF object that collects writable items into an array created on first use and writes it as an
 * indirect object. With nothing added it writes [].
 */
package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.interfaces.IWriteableAsPDF;
import ibex4.renderer.RenderingContext;

/**
 * An array which can take any object implementing IWriteableAsPDF.
 */

public class PDFArrayExpandable extends PDFObject {
	 PrimitiveArrayExpandable contents;
	 
	 public PDFArrayExpandable() { 
		 super(0);
	 }
	
	/**
	 * Null items are skipped, and the method returns this so calls can be chained.
	 */
	public PDFArrayExpandable add(IWriteableAsPDF w) {
		if (w != null) {
			if (contents == null)
				contents = new PrimitiveArrayExpandable();
			contents.add(w);
		}
		return this;
	}

	public void writeAsPDF(RenderingContext rc) {
		rc.openObject(getNumber());
		if (contents == null) {
			rc.openSquare();
			rc.closeSquare();
		} else
			contents.writeAsPDF(rc);
		rc.cr();
		
		rc.closeObject();
	}
}
