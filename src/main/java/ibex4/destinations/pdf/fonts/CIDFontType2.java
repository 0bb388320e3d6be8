package ibex4.destinations.pdf.fonts;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.ObjectNumberer;
import ibex4.destinations.pdf.RenderedObject;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfInts;
import ibex4.destinations.pdf.primitives.PrimitiveDictionary;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.destinations.pdf.primitives.PrimitiveString;
import ibex4.fonts.GlyphMetric;
import ibex4.fonts.LogicalCIDFontType2;
import ibex4.fonts.TTFileInMemory;
import ibex4.formattingobjects.Letter;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.IntHelper;
import ibex4.utils.helpers.ListHelper;

import java.util.Iterator;

/**
 * Descendant CIDFontType2 font of a composite font. Content streams use the
 * glyph ids of the embedded (subset) font as CIDs, with an Identity CIDToGIDMap.
 */
public class CIDFontType2 extends TrueTypeFont implements Cloneable {
	private TTFileInMemory _source;
	private GlyphMetric[] _metrics;
	private GenericMap _unicodeToGlyphIndex;
	/** used glyphs: original glyph index, glyph id in the output font, unicode */
	private Mappings _mappings = new Mappings();
	private EmbeddedTrueTypeFontFile _embedded = new EmbeddedTrueTypeFontFile();
	private boolean _subset;

	public CIDFontType2(final LogicalCIDFontType2 logical) {
		super(logical);
		_subset = logical.getShouldSubset();
		addEntry(Names.SUBTYPE, Names.CIDFONTTYPE2);
		addEntry(Names.FONTDESCRIPTOR, new IndirectReference(getDescriptor()));
		addEntry(Names.CIDTOGIDMAP, Names.IDENTITY);
		// glyph 0 (.notdef) keeps id 0 in a subset
		_mappings.add(new Mapping(0, 0));
	}
	public void setTTFFile(final TTFileInMemory file) {
		_source = file;
	}
	public void setGlyphMetrics(final GlyphMetric[] metrics) {
		_metrics = metrics;
	}
	public void setUnicodeToGlyphIndex(final GenericMap unicodeToGlyphIndex) {
		_unicodeToGlyphIndex = unicodeToGlyphIndex;
	}
	public Mappings getMappings() {
		return _mappings;
	}
	/**
	 * record the use of the glyph for this letter
	 * @return the CID to write in the content stream
	 */
	public int translate(final Letter letter) {
		int original = letter.glyphIndex;
		if (letter.code_point != 0) {
			final Object obj = _unicodeToGlyphIndex.get(letter.code_point);
			original = (obj == null) ? 0 : IntHelper.intFromObject(obj);
		}
		if (_mappings.containsOldGlyph(original)) {
			return _mappings.getNewIndexFromOriginalIndex(original);
		}
		final Mapping mapping = new Mapping(letter.code_point, _subset ? _mappings.size() : original);
		mapping.originalGlyphIndex = original;
		_mappings.add(mapping);
		return mapping.newGlyphIndex;
	}
	/**
	 * make the font file to embed, holding only the used glyphs when subsetting
	 */
	public void subset(final ObjectNumberer on, final TTFileInMemory file) {
		if (_subset) {
			_embedded.subset(file, _mappings);
			final String name = makeSubsetTag() + "+" + getBaseFont();
			setBaseFont(null, name);
			getDescriptor().setFontName(new Name(name));
		} else {
			_embedded.nosubset(file, _mappings);
		}
		_embedded.compress();
		getDescriptor().setFontFile(_embedded);
	}
	/**
	 * six upper case letters from the font's unique name and base font
	 */
	private String makeSubsetTag() {
		long h = (getLogical().getUniqueName() + getBaseFont()).hashCode() & 0xffffffffL;
		final StringBuffer tag = new StringBuffer();
		for (int i = 0; i < 6; i++) {
			tag.append((char) ('A' + h % 26));
			h /= 26;
		}
		return tag.toString();
	}
	/**
	 * set the CIDSystemInfo to match the composite font's CMap
	 */
	public void updateCmapName(final RenderingContext rc, final CMapName name) {
		final PrimitiveDictionary info = new PrimitiveDictionary();
		info.addEntry(Names.REGISTRY, new PrimitiveString(this, CMapName._registry));
		info.addEntry(Names.ORDERING, new PrimitiveString(this, name.getOrdering(rc)));
		info.addEntry(Names.SUPPLEMENT, new PrimitiveInteger(name._supplement));
		addEntry(Names.CIDSYSTEMINFO, info);
	}
	/**
	 * the /W array: runs of consecutive CIDs with their widths
	 */
	private PrimitiveArrayExpandable makeWidths() {
		final PrimitiveArrayExpandable w = new PrimitiveArrayExpandable();
		final GenericList run = new GenericList();
		int first = -1;
		int previous = -1;
		final Iterator itr = _mappings.getNewIndexIterator();
		while (itr.hasNext()) {
			final int cid = IntHelper.intFromObject(itr.next());
			if (cid != previous + 1 && run.size() > 0) {
				addRun(w, first, run);
			}
			if (run.size() == 0) {
				first = cid;
			}
			final int original = _mappings.getOldIndex(cid);
			run.push_back(_source.toPDFUnits(_metrics[original].getWidth()));
			previous = cid;
		}
		if (run.size() > 0) {
			addRun(w, first, run);
		}
		return w;
	}
	private void addRun(final PrimitiveArrayExpandable w, final int first, final GenericList run) {
		final int[] widths = new int[run.size()];
		for (int i = 0; i < widths.length; i++) {
			widths[i] = IntHelper.intFromObject(run.get(i));
		}
		w.add(new PrimitiveInteger(first));
		w.add(new PrimitiveArrayOfInts(widths));
		run.clear();
	}
	public GenericList render(final RenderingContext rc) {
		final GenericList objs = new GenericList();
		final FontDescriptor descriptor = getDescriptor();
		setNumberIfZero(rc.getObjectNumberer());
		descriptor.setNumberIfZero(rc.getObjectNumberer());
		addEntry(Names.W, makeWidths());
		objs.add(new RenderedObject(rc, this));
		ListHelper.addAll(objs, descriptor.render(rc));
		return objs;
	}
}
