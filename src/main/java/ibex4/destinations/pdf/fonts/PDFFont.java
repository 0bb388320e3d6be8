/*
 * Abstract PDF font dictionary that wraps a logical font: the constructor sets its Type entry to
 * Font, subclasses supply the base font name, and rendering emits the dictionary itself as a
 * single rendered object.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.PDFDictionary;
import ibex4.destinations.pdf.RenderedObject;
import ibex4.interfaces.ILogicalFont;
import ibex4.interfaces.IPhysicalFont;
import ibex4.renderer.RenderingContext;

public abstract class PDFFont extends PDFDictionary implements Cloneable,IPhysicalFont {
	private ILogicalFont _logical_font;
	public PDFFont(ILogicalFont logical) {
		_logical_font=logical;
		addEntry(Names.TYPE,Names.FONT);
	}
	public ILogicalFont getLogical() {
		return _logical_font;
	}

	public String getUniqueName()
	{
		// Prefixes a slash to the logical font's unique name, so a unique name F1 yields /F1.
		return new StringBuffer().append("/").append(_logical_font.getUniqueName()).toString();
	}
	
	abstract public String getBaseFont();

	public GenericList render(RenderingContext rc) {
		GenericList objs=new GenericList();
		objs.push_back(new RenderedObject(rc,this));
		return objs;
	}
	
	public Object clone() {
		PDFFont clone=(PDFFont) super.clone();
		return clone;
		
	}
}
