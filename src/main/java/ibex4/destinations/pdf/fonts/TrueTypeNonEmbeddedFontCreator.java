/*
 * Turns a composite logical font into a non-embedded TrueType PDF font. It hands over the source
 * file and glyph metrics, then fills the font descriptor from the file's hhea, PCLT, head and post
 * tables, converting values to PDF units. When the name table has no font name, a name is made
 * from the current time. Descriptor flags are built as a PDF flag bitmask.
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
 * This class converts a logical font into a PDFFont which we can eventually
 * write to a .pdf file.
 */

public class TrueTypeNonEmbeddedFontCreator extends FontCreator {

    /**
     * Create a new instance of this font.
     */
    public PDFFont create(RenderingContext rc, LogicalCompositeFont logical) {
        TrueTypeFontNonEmbedded font = new TrueTypeFontNonEmbedded(rc, logical);

        // The Name entry uses the logical font's unique name, which is separate from the base font
        // name set below.
        font.addEntry(Names.NAME, new Name(logical.getUniqueName()));

        // Pass the font file to the font.

        TTFileInMemory ttfInMemory = logical.getSource();
        font.setTTFFile(ttfInMemory);

        // Pass the logical font's logical descendant font's metrics to
        // the physical font.

        LogicalCIDFontType2 logicalCID = logical.getDescendant();
        font.setGlyphMetrics(logicalCID.getGlyphMetrics());

        String fname = ttfInMemory.getNameTable().fontName;
        // A time-based name keeps BaseFont and FontName non-null when the name table has none.
        if (fname == null) {
            fname = Convert.toString(System.currentTimeMillis());
        }

        font.setBaseFont(rc, fname);

        Name fontName = new Name(fname);
        FontDescriptor descriptor = font.getDescriptor();

        HorizontalHeaderTable hhea = ttfInMemory.getHhea();

        descriptor.setAscent(ttfInMemory.toPDFUnits(hhea.ascender));
        descriptor.setDescent(ttfInMemory.toPDFUnits(hhea.descender));
        descriptor.setFontName(fontName);

        PCLTTable pclt = ttfInMemory.getPCLT();

        if (pclt != null) {
            descriptor.setCapHeight(ttfInMemory.toPDFUnits(pclt.capHeight));
        } else {
            // Without a PCLT table, a fixed cap height of 715 is used.
            descriptor.setCapHeight(715);
        }

        HeadTable head = ttfInMemory.getHeadTable();

        int[] bbox = new int[4];

        // The box is stored in the order xMin, yMin, xMax, yMax.
        bbox[0] = ttfInMemory.toPDFUnits(head.xMin);
        bbox[1] = ttfInMemory.toPDFUnits(head.yMin);
        bbox[2] = ttfInMemory.toPDFUnits(head.xMax);
        bbox[3] = ttfInMemory.toPDFUnits(head.yMax);

        descriptor.setBBox(bbox);

        PostTable post = ttfInMemory.getPostTable();
        descriptor.setItalicAngle((float) post.italicAngle);

        // For an Adobe Roman, fixed-pitch, italic font: 0x20 | 1 | 0x40 = 0x61.
        int flags = 0;

        if (!ttfInMemory.getIsAdobeRoman()) {
            flags |= 4; // symbolic
        } else {
            flags |= 0x20; // non-symbolic
        }

        if (post.isFixedPitch()) {
            flags |= 1; // fixed pitch
        }

        if (post.italicAngle != 0) {
            flags |= 0x40; // italic
        }

        // Serif information comes only from the PCLT table, so without it the serif bit stays
        // clear.
        if (pclt != null) {
            if (pclt.hasSerifs()) {
                flags |= 2; // serif
            }
        }

        descriptor.setFlags(flags);
        descriptor.setStemV(0);

        return font;
    }
}
