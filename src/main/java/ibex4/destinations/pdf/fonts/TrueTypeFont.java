/*
 * Abstract TrueType PDF font dictionary. Subtype TrueType is set at construction, the BaseFont and
 * Encoding setters write dictionary entries, and each clone gets its own descriptor object, linked
 * by an indirect reference.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.exceptions.IbexException;
import ibex4.fonts.LogicalFont;
import ibex4.renderer.RenderingContext;

public abstract class TrueTypeFont extends KernedFont implements Cloneable {
	private FontDescriptor _descriptor=new FontDescriptor();
	public FontDescriptor getDescriptor() {
		return _descriptor;
	}

	private String baseFont;

	protected TrueTypeFont(LogicalFont logical) {
		super(logical);
		addEntry(Names.SUBTYPE,Names.TRUETYPE);
	}
	public void setBaseFont(RenderingContext rc, String s) {
		addEntry(Names.NAME_BASEFONT,new Name(s));
		baseFont=s;
	}
	public String getBaseFont() {
		return baseFont;
	}
	public void setEncoding(Name s) {
		addEntry(Names.ENCODING,s);
	}
	
	public Object clone() {
		try {
			TrueTypeFont clone=(TrueTypeFont) super.clone();
			// Cloning the descriptor gives the copy its own descriptor object, and the
			// FontDescriptor entry is then set to reference that object rather than this font's
			// descriptor.
			clone._descriptor=(FontDescriptor) _descriptor.clone();
			clone.addEntry(Names.FONTDESCRIPTOR,new IndirectReference(clone._descriptor));
			return clone;
		} catch (Exception e) {
			/// shouldn't really happen
			throw new IbexException(e);
		}

	}
}
