package ibex4.destinations.pdf.fonts;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.Names;
import ibex4.destinations.pdf.RenderedObject;
import ibex4.destinations.pdf.primitives.IndirectReference;
import ibex4.destinations.pdf.primitives.Name;
import ibex4.destinations.pdf.primitives.PrimitiveArrayExpandable;
import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.fonts.LogicalFont;
import ibex4.fonts.Type1FileInMemory;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.ListHelper;

/**
 * Represents a Type1 font.
 */

public class Type1Font extends Type1FontBase {

    /** The base font name. */
    private String _baseFont;

    /** The embedded Type1 font file object. */
    private EmbeddedType1FontFile _embedded = new EmbeddedType1FontFile();

    /** The default width (DW). */
    private int _defaultWidth = 500;

    /** The font descriptor. */
    private FontDescriptor _descriptor = new FontDescriptor();

    /** The backing T1 font. */
    private Type1FileInMemory _fontFileInMemory;

    public Type1Font(LogicalFont logical) {
        super(logical);
        _baseFont = logical.getBaseFont();
    }

    public Type1Font(LogicalFont logical, Type1FileInMemory fontFileInMemory) {
        super(logical);
        _baseFont = logical.getBaseFont();
        _fontFileInMemory = fontFileInMemory;
    }

    /**
     * Returns the base font.
     */
    public String getBaseFont() {
        return _baseFont;
    }

    public void setSourceFont(Type1FileInMemory font) {
        _fontFileInMemory = font;
    }

    /**
     * Returns the font descriptor object.
     */
    public FontDescriptor getDescriptor() {
        return _descriptor;
    }

    /**
     * Renders this object, and all objects it owns.
     */
    public GenericList render(RenderingContext rc) {

        GenericList objs = new GenericList();

        // The font descriptor of this font.
        FontDescriptor descriptor = getDescriptor();

        addEntry(Names.DW, new PrimitiveInteger(_defaultWidth));
        addEntry(Names.FIRSTCHAR, new PrimitiveInteger(_fontFileInMemory.getFirstChar()));
        addEntry(Names.LASTCHAR, new PrimitiveInteger(_fontFileInMemory.getLastChar()));

        setNumberIfZero(rc.getObjectNumberer());
        descriptor.setNumberIfZero(rc.getObjectNumberer());
        addEntry(Names.WIDTHS, makeWidthsObject());
        addEntry(Names.FONTDESCRIPTOR, new IndirectReference(getDescriptor()));

        descriptor.addEntry(new Name("MissingWidth"), new PrimitiveInteger(1000));
        descriptor.setFontName(new Name(getBaseFont()));
        byte[] data = _fontFileInMemory.getFontData();
        if (data.length > 0)
        {
            // a raw Type 1 file is not read, so it gives no data: the font is named but not embedded
            _embedded.setData(data);
            descriptor.setFontFile(_embedded);
        }

        objs.add(new RenderedObject(rc, this));
        ListHelper.addAll(objs, descriptor.render(rc));

        return objs;
    }

    public PrimitiveArrayExpandable makeWidthsObject() {
        PrimitiveArrayExpandable widths = new PrimitiveArrayExpandable();

        int[] charwidths = _fontFileInMemory.getWidths();
        int first_char_index = _fontFileInMemory.getFirstChar();

        for (int i = first_char_index; i <= _fontFileInMemory.getLastChar(); i++) {
            widths.add(new PrimitiveInteger(charwidths[i - first_char_index]));
        }
        return widths;
    }

    /**
     * No subsetting for Type1.
     */
    public void nosubset() {
        _embedded.nosubset(_fontFileInMemory);
    }
}
