/*
 * Turns a logical composite font into a PDF composite font. It creates the CompositeFont, attaches
 * the in-memory TrueType file, and copies the logical descendant's base font, Unicode-to-glyph map
 * and glyph metrics onto the CIDFontType2 descendant. It then fills that descendant's font
 * descriptor from the TrueType hhea, head, post and optional PCLT tables, converting font units
 * with toPDFUnits.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.fonts.LogicalCIDFontType2;
import ibex4.fonts.LogicalCompositeFont;
import ibex4.fonts.TTFileInMemory;
import ibex4.fonts.truetype.tables.HeadTable;
import ibex4.fonts.truetype.tables.HorizontalHeaderTable;
import ibex4.fonts.truetype.tables.PCLTTable;
import ibex4.fonts.truetype.tables.PostTable;
import ibex4.renderer.RenderingContext;
import ibex4.utils.Convert;

/**
 * create an PDF composite font
 */

public class CompositeFontCreator extends FontCreator {	
	public PDFFont create(final RenderingContext rc, final LogicalCompositeFont logical) {
		final CompositeFont comp = new CompositeFont(rc, logical);
		comp.addEntry(Names.NAME, new Name(logical.getUniqueName()));
		final TTFileInMemory ttfInMemory = logical.getSource();
		comp.setTTFFile(ttfInMemory);
		String fname=ttfInMemory.getNameTable().fontName;
		// A font whose name table has no font name gets the current time in milliseconds as its
		// FontName, so the descriptor always receives a non-null name.
		if (fname==null){
			fname=Convert.toString(System.currentTimeMillis());
		}
		final Name fontName=new Name(fname);

		final LogicalCIDFontType2 logicalCID = logical.getDescendant();
		final CIDFontType2 trueTypeFont = comp.getDescendant();

		trueTypeFont.addEntry(Names.NAME, new Name(logical.getUniqueName()));
		trueTypeFont.setBaseFont(rc, logicalCID.getBaseFont());
		trueTypeFont.setUnicodeToGlyphIndex(logicalCID.getUnicodeToGlyphIndex());
		trueTypeFont.setGlyphMetrics( logicalCID.getGlyphMetrics());
		final FontDescriptor descriptor = trueTypeFont.getDescriptor();
		final HorizontalHeaderTable hhea = ttfInMemory.getHhea();

		descriptor.setAscent(ttfInMemory.toPDFUnits(hhea.ascender));
		descriptor.setDescent(ttfInMemory.toPDFUnits(hhea.descender));
		descriptor.setFontName(fontName);
		final PCLTTable pclt = ttfInMemory.getPCLT();
		if (pclt != null){
			descriptor.setCapHeight(ttfInMemory.toPDFUnits(pclt.capHeight));
		}else{
			// Without a PCLT table there is no source for the cap height, so a fixed value is
			// written instead.
			descriptor.setCapHeight(715);
		}
		final HeadTable head = ttfInMemory.getHeadTable();
		final int[] bbox = new int[4];
		bbox[0] = ttfInMemory.toPDFUnits(head.xMin);
		bbox[1] = ttfInMemory.toPDFUnits(head.yMin);
		bbox[2] = ttfInMemory.toPDFUnits(head.xMax);
		bbox[3] = ttfInMemory.toPDFUnits(head.yMax);
		descriptor.setBBox(bbox);
		
		final PostTable post = ttfInMemory.getPostTable();
		descriptor.setItalicAngle((float) post.italicAngle);
		
		// PDF font descriptor flags
		int flags = 0;
		// The flags combine bitwise. For example, an Adobe Roman, fixed-pitch, upright font with
		// no PCLT gives 0x20 | 1 = 0x21, while a non-Roman italic serif font gives 4 | 0x40 | 2 =
		// 0x46. Symbolic and nonsymbolic can never both be set because of the if/else.
		if (!ttfInMemory.getIsAdobeRoman()){
			flags |= 4; // symbolic
		}
		else {
			flags |= 0x20; // nonsymbolic
		}
		if (post.isFixedPitch()){
			flags |= 1; // fixed pitch
		}
		if (post.italicAngle != 0){
			flags |= 0x40; // italic
		}
		if (pclt !=null && pclt.hasSerifs()){
			flags |= 2; // serif
		}
		descriptor.setFlags(flags);
		// StemV is always written as 0 rather than measured from the font.
		descriptor.setStemV(0);
		
		return comp;
	}

	
}
