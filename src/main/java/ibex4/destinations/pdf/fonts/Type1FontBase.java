/*
 * Abstract base for Type 1 PDF fonts, which must supply their base font name.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.fonts.LogicalFont;
import ibex4.interfaces.IWriteableAsPDF;

public abstract class Type1FontBase extends PDFFont implements IWriteableAsPDF {

    public Type1FontBase(LogicalFont logical) {
        super(logical);
    }

    /**
     * Returns the base font.
     */
    public abstract String getBaseFont();

}
