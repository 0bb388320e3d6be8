/*
 * Builds the PDF font dictionary for a TrueType font that is referenced by name rather than
 * embedded. The constructor links the dictionary to its font descriptor, and the creator then
 * supplies the source TrueType file through setTTFFile. At render time, the font takes object
 * numbers for itself, its widths array and its descriptor. It then adds the Widths, FirstChar and
 * LastChar entries and returns the rendered font, the widths object and the descriptor's output,
 * in that order. The source file must be set before render, because the character range and widths
 * are read from it.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.RenderedObject;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveArrayOfInts;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.destinations.pdf.primitives.PrimitiveWrapper;
import ibex4.exceptions.IbexException;
import ibex4.fonts.GlyphMetric;
import ibex4.fonts.LogicalFont;
import ibex4.fonts.TTFileInMemory;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.ListHelper;

/**
 * A TrueType font that is not embedded in the PDF.
 */

public class TrueTypeFontNonEmbedded extends TrueTypeFont implements Cloneable {

    /** The source font. */
    private TTFileInMemory _source_ttf_font;

    /** The maximum number of codes for which widths are allowed. */
    public static int MAX_WIDTHS = 255;

    /** The glyphs - by character code. */
    private GlyphMetric[] _metrics;

    /** The widths. */
    private PrimitiveArrayOfInts _widths;

    /** The width array wrapper, for rendering as indirect. */
    private PrimitiveWrapper _widths_wrapper;

    /**
     * Creates the truetype font.
     */
    public TrueTypeFontNonEmbedded(RenderingContext rc, LogicalFont logical) {
        super(logical);
        addEntry(Names.FONTDESCRIPTOR, new IndirectReference(getDescriptor()));
    }

    /**
     * Renders the font.
     */
    public GenericList render(RenderingContext rc) {

        GenericList objs = new GenericList();

        // Keeps a number that was already assigned, so rendering again does not renumber the font
        // dictionary.
        if (getNumber() == 0) {
            setNumber(rc.getNext());
        }

        // Renders the widths.
        int first_character_code = _source_ttf_font.getFirstChar();
        int last_character_code = _source_ttf_font.getLastChar();
        // The range is inclusive, so codes 32 to 126 give 95 width entries.
        int number_of_widths = (last_character_code - first_character_code) + 1;
        GenericMap widths_by_character_code = _source_ttf_font.getWidthsByCharacterCode();
        int[] widths_data = new int[number_of_widths];

        // Default width is 100
        for (int i = 0; i < widths_data.length; i++) {
            // Every code with no width in the map, or every code when the map is null, keeps this
            // default of 100.
            widths_data[i] = 100;
        }

        if (widths_by_character_code != null) {
            for (int i = first_character_code; i <= last_character_code; i++) {
                if (widths_by_character_code.containsKeyInt(i)) {
                    int width = widths_by_character_code.getInt(i);
                    // Slots are offset from the first code; with a first code of 32, code 65 goes
                    // to slot 33.
                    widths_data[i - first_character_code] = toPDFUnits(width);
                }
            }
        }

        _widths = new PrimitiveArrayOfInts(widths_data);
        _widths_wrapper = new PrimitiveWrapper(_widths);
        // Object numbers are taken in a fixed order: the font (only if it is unnumbered), then the
        // widths array, then the descriptor.
        _widths_wrapper.setNumber(rc.getNext());
        addEntry(Names.WIDTHS, new IndirectReference(_widths_wrapper));
        addEntry(Names.FIRSTCHAR, new PrimitiveInteger(first_character_code));
        addEntry(Names.LASTCHAR, new PrimitiveInteger(last_character_code));

        FontDescriptor descriptor = getDescriptor();
        descriptor.setNumber(rc.getNext());
        descriptor.setFontName(new Name(getBaseFont()));

        // The output list starts with the font dictionary, then the widths object, then whatever
        // the descriptor renders.
        objs.push_back(new RenderedObject(rc, this));
        objs.push_back(new RenderedObject(rc, _widths_wrapper));
        ListHelper.addAll(objs, descriptor.render(rc));

        return objs;
    }

    /**
     * Convert to PDF units.
     */
    private int toPDFUnits(int n) {
        // If no source file has been set, the value is passed through unconverted.
        if (_source_ttf_font != null) {
            return _source_ttf_font.toPDFUnits(n);
        } else {
            return n;
        }
    }

    public Object clone() {
        try {
            TrueTypeFontNonEmbedded clone = (TrueTypeFontNonEmbedded) super.clone();

            // Gives the clone its own widths wrapper and points its Widths entry at that copy
            // instead of at the original's.
            clone._widths_wrapper = (PrimitiveWrapper) _widths_wrapper.clone();
            clone.addEntry(Names.WIDTHS, new IndirectReference(clone._widths_wrapper));
            return clone;
        } catch (Exception e) {
            // Any failure during cloning surfaces as an IbexException.
            throw new IbexException(e);
        }
    }

    /**
     * Must be called before render, which reads the character range and widths from this file.
     */
    public void setTTFFile(TTFileInMemory file) {
        _source_ttf_font = file;
    }

    public void setGlyphMetrics(GlyphMetric[] metrics) {
        _metrics = metrics;
    }

}
