/*
 * Builds a PDF Type0 composite font dictionary that wraps a single CIDFontType2 descendant made
 * from the logical font's descendant. The TrueType source given to setTTFFile is shared with the
 * descendant and later handed to it by subset, so setTTFFile has to run before subset. render
 * fills in the remaining entries and builds the ToUnicode CMap from the descendant's mappings. It
 * returns the CMap, the descendant's objects and this dictionary for output. Glyph translation and
 * the base font name both come from the descendant.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.ObjectNumberer;
import ibex4.destinations.pdf.RenderedObject;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.fonts.LogicalCompositeFont;
import ibex4.fonts.TTFileInMemory;
import ibex4.formattingobjects.Letter;
import ibex4.interfaces.IUnicodeFont;
import ibex4.interfaces.IWriteableAsPDF;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.ListHelper;

/**
 * Composite font file, including descendent CIDFontType2 file
 */
public class CompositeFont extends KernedFont implements IWriteableAsPDF, IUnicodeFont {
	private CMapName _cmapname;
	private ToUnicodeCMap _toUnicodeCMap;
	//only one descendant
	private CIDFontType2 _descendant;
	private TTFileInMemory _source;
	public CIDFontType2 getDescendant() {
		return _descendant;
	}
	public CompositeFont(final RenderingContext rc, final LogicalCompositeFont based) {
		super(based);
		_descendant = new CIDFontType2 (based.getDescendant());
		_cmapname = new CMapName();
		// The supplement starts at 0, and the descendant may update this CMap name in render
		// before the ToUnicode CMap is built from it.
		_cmapname._supplement = 0;
		_toUnicodeCMap = new ToUnicodeCMap();
		addEntry(Names.TYPE, Names.FONT);
		addEntry(Names.SUBTYPE, Names.TYPE0);
		addEntry(Names.ENCODING, Names.IDENTITYH);
	}
	public void setTTFFile(final TTFileInMemory file){
		_source = file;
		_descendant.setTTFFile(file);
	}
	public GenericList render(final RenderingContext rc) {
		final GenericList objs = new GenericList();
		
		addEntry(Names.NAME, new Name(this.getUniqueName()));
		final String base_name=_descendant.getBaseFont();
		if ((base_name != null)
				&&(base_name.endsWith("MT"))) {
		}
		addEntry(Names.NAME_BASEFONT, new Name(base_name));
		// This has to run before createContent below, which receives the same CMapName object the
		// descendant has just updated.
		_descendant.updateCmapName(rc,_cmapname);
		
		this.setNumberIfZero(rc.getObjectNumberer());
		// Both numbers are assigned before the IndirectReference below is created, so the
		// /ToUnicode entry refers to a numbered object.
		_toUnicodeCMap.setNumberIfZero(rc.getObjectNumberer());
		_toUnicodeCMap.createContent(rc, _descendant.getMappings(), _cmapname);
		
		addEntry(Names.TOUNICODE, new IndirectReference(_toUnicodeCMap));
		
		final ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable descendantFonts = new ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable();
		descendantFonts.add(new IndirectReference(_descendant));
		addEntry(Names.DESCENDANTFONTS, descendantFonts);
		
		// The returned list holds the CMap first, then every object the descendant renders, and
		// this font dictionary last.
		objs.add(new RenderedObject(rc, _toUnicodeCMap));
		ListHelper.addAll(objs, _descendant.render(rc));
		objs.add(new RenderedObject(rc, this));
		
		return objs;
	}
	/**
	 * get the font's basefont name
	 */

	public String getBaseFont() {
		return _descendant.getBaseFont();
	}
	/**
	 * get the mapping information for this letter from the descendant font
	 * @param letter the letter to map
	 * @return an new id for the letter
	 */
	public int translate(final Letter letter){
		return _descendant.translate(letter);
	}
	/**
	 * create a subset of the source file in the descendant font
	 */

	public void subset(final ObjectNumberer on) {
		_descendant.subset(on, _source);
		
	}
public TTFileInMemory getSource() {
	return _source;
}
}
