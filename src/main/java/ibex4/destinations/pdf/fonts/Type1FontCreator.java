/*
 * Builds a Type 1 PDF font from a logical Type 1 font and its in-memory font file. It sets the
 * Type, Subtype, BaseFont and Name entries, and adds WinAnsiEncoding when a base name exists. It
 * then fills the descriptor from the file's metrics. The bounding box takes its horizontal extent
 * from the minimum and maximum widths and uses a fixed vertical extent. Flags combine symbolic or
 * non-symbolic with italic.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.fonts.LogicalType1Font;
import ibex4.fonts.Type1FileInMemory;
import ibex4.utils.Convert;

/**
 * This class converts a logical Type1 font (backed by a Type1FileInMemory)
 * into a PDFFont which we can eventually write to a .pdf file.
 */

public class Type1FontCreator extends FontCreator {

    /**
     * Create a new instance of this font.
     */
    public PDFFont create(LogicalType1Font logical) {
        Type1FileInMemory fontInMemory = logical.getSourceFont();
        Type1Font physical = new Type1Font(logical, fontInMemory);

        physical.addEntry(Names.TYPE, Names.FONT);
        physical.addEntry(Names.SUBTYPE, Names.TYPE1);
        physical.addEntry(Names.NAME_BASEFONT, new Name(logical.getBaseFont()));

        String name = physical.getBaseFont();
        // The Encoding entry is added only when the base font name is non-null.
        if (name != null) {
            name = name.toLowerCase();
            physical.addEntry(Names.ENCODING, Names.WINANSIENCODING);
        }

        physical.addEntry(Names.NAME, new Name(logical.getUniqueName()));

        physical.setSourceFont(fontInMemory);

        String fname = fontInMemory.getFontName();
        // A time-based name keeps FontName non-null when the file gives none.
        if (fname == null) {
            fname = Convert.toString(System.currentTimeMillis());
        }

        Name fontName = new Name(fname);
        FontDescriptor descriptor = physical.getDescriptor();

        descriptor.setAscent(fontInMemory.getAscender());
        // The descender is negated before storing, so a descender of 200 becomes a descent of
        // -200.
        descriptor.setDescent(-fontInMemory.getDescender());
        descriptor.setFontName(fontName);
        descriptor.setCapHeight(fontInMemory.getCapHeight());

        int[] bbox = new int[4];

        bbox[0] = fontInMemory.getMinWidth();
        // The vertical extent is fixed at -1000 to 1000, whatever the font's metrics.
        bbox[1] = -1000;
        bbox[2] = fontInMemory.getMaxWidth();
        bbox[3] = 1000;

        descriptor.setBBox(bbox);

        descriptor.setItalicAngle(fontInMemory.getItalicAngle());

        int flags = 0;

        // For a non-Adobe-Roman font with an italic angle of -12: 4 | 0x40 = 68.
        if (!fontInMemory.getIsAdobeRoman()) {
            flags |= 4; // symbolic
        } else {
            flags |= 0x20; // non-symbolic

        }

        if (fontInMemory.getItalicAngle() != 0) {
            flags |= 0x40; // italic
        }

        descriptor.setFlags(flags);
        // StemV is always set to zero here.
        descriptor.setStemV(0);

        return physical;
    }
}
