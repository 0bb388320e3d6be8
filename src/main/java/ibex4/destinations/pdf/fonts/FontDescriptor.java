/*
 * Builds a PDF FontDescriptor dictionary in which each setter stores one entry, and optionally
 * links an embedded font file. render numbers the descriptor and, when the EmbedTrueTypeFonts
 * setting is on, the embedded file as well. It adds the file's reference under the key that file
 * type reports, and returns the descriptor followed by the file's stream for output.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.PDFDictionary;
import ibex4.destinations.pdf.RenderedObject;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfInts;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.renderer.RenderingContext;

/**
 * PDF font descriptor dictionary
 */

public class FontDescriptor extends PDFDictionary implements Cloneable  {
	private EmbeddedFontFile _embeddedFile;
	
	public FontDescriptor() {
		super(0);
		addEntry(Names.TYPE, Names.FONTDESCRIPTOR);
	}
	public FontDescriptor(final int _number) {
		super(_number);
		addEntry(Names.TYPE, Names.FONTDESCRIPTOR);
	}

	public void setAscent(final int n) {
		addEntry(new Name("Ascent"), new PrimitiveInteger(n));
	}
	public void setDescent(final int n) {
		addEntry(Names.DESCENT, new PrimitiveInteger(n));
	}
	public void setFontName(Name s){
		// A null name is replaced so that the FontName entry is always present.
		if (s == null) {
			s = new Name("unknown");
		}
		addEntry(Names.FONTNAME, s);
	}
	public void setCapHeight(final int n) {
		addEntry(Names.CAPHEIGHT, new PrimitiveInteger(n));		
	}
	public void setBBox(final int[] values) {
		addEntry(Names.NAME_FONTBBOX, new PrimitiveArrayOfInts(values));			
	}
	public void setItalicAngle(final float d) {
		addEntry(Names.NAME_ITALICANGLE, new PrimitiveInteger(d));					
	}
	public void setFlags(final int n) {
		addEntry(Names.NAME_FLAGS, new PrimitiveInteger(n));								
	}
	public void setStemV(final int n) {
		addEntry(Names.NAME_STEMV, new PrimitiveInteger(n));										
	}
	public void setFontFile(final EmbeddedFontFile file) {
		_embeddedFile = file;
	}
	
	public ibex4.collections.GenericList render(final RenderingContext rc){
		final ibex4.collections.GenericList objs = new ibex4.collections.GenericList();
		// Object numbers are taken from the rendering context only while still 0, so repeated
		// renders keep the same numbers.
		if (this.getNumber() ==0) {
			this.setNumber(rc.getNext());
		}
		// With this setting off, no file entry is added and no file is output, whatever type of
		// embedded file is attached.
		if (rc.Settings.EmbedTrueTypeFonts) {
		
		if ((_embeddedFile != null) && (_embeddedFile.getNumber()==0)){
			_embeddedFile.setNumber(rc.getNext());
		}
		if (_embeddedFile != null) {
			addEntry(_embeddedFile.getPDFNameKey(), new IndirectReference(_embeddedFile));
		}
		}
		
		objs.add(new RenderedObject(rc, this));
		if (rc.Settings.EmbedTrueTypeFonts)
		if (_embeddedFile != null) {
			objs.add(new RenderedObject(rc, _embeddedFile));
		}
		return objs;
		
	}
	public Object clone() {
		// The clone receives the result of the embedded file's clone() rather than the same
		// reference.
		final FontDescriptor clone = (FontDescriptor) super.clone();
		if(_embeddedFile != null) {
			clone._embeddedFile = (EmbeddedFontFile)_embeddedFile.clone();
		}
		return clone;
	}
}
