/*
 * Inline text whose characters are a formatted number. updateDynamicContent takes the number from
 * the containing page, and resolve takes it from its caller. Both pass it to
 * setTextFromNumber(int), which picks a format and hands the resulting string to
 * setTextFromNumber(String) to replace the characters.
 */
package ibex4.formattingobjects;

import ibex4.bidi.BidiTypeResolver;
import ibex4.constants.Ids;
import ibex4.interfaces.AnObjectNeedingNumberFormats;
import ibex4.logical.LogicalPage;
import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.IntHelper;
import ibex4.utils.helpers.StringHelper;

/** Base class for formatting objects that need to display a
 * page-number-based replacement text.
 */

public abstract class FOBaseForNumbering extends PCDATA 
                                         implements AnObjectNeedingNumberFormats {
    
    public FOBaseForNumbering(RenderingContext rc) {
        super(rc);
        setHasDynamicContent(true);
    }

    public FOBaseForNumbering(RenderingContext rc, float font_size, LogicalPage pg) {
        super(rc, font_size, pg);
        setHasDynamicContent(true);
    }
    
    public boolean getIsWhitespace(){
        return false;
    }

    /**
     * The format comes from this node's own format property, else from the containing page
     * sequence's, else stays "1". The chosen style and value are then passed to
     * IntHelper.formatNumberMaybeRoman.
     */
    protected void setTextFromNumber(int value) {
        String format_style = "1"; 
        if (getHasProperty(Ids.FORMAT)) {
            Property pr = get(Ids.FORMAT);
            format_style = pr.getString(this);
        }
        else {
            FOPageSequence ps = getContainingPageSequence();
            if (ps != null) {
                Property pr = ps.get(Ids.FORMAT);
                format_style = pr.getString(ps);
            }
        }
        String txt = IntHelper.formatNumberMaybeRoman(format_style, value);
        setTextFromNumber(txt);
    }
    
    /**
     * Clears the dynamic flag after writing, unlike updateDynamicContent, which leaves it as it
     * was.
     */
    public void resolve(int page_number) {
        setTextFromNumber(page_number);
        setHasDynamicContent(false);
    }
    
    public void updateDynamicContent(RenderingContext rc) {
        LogicalPage pg = getContainingPage();
        // With no containing page, the current text stays as it is.
        if (pg != null) {
            int value = pg.getPageNumberLogical();
            setTextFromNumber(value);
        }
    }

    /** Adds characters for the passed string */
    protected void setTextFromNumber(String txt) {
        BidiTypeResolver bidi_resolver = new BidiTypeResolver();
        // The null check comes before clearchars, so a null string keeps the existing characters.
        if (txt == null) return;
        clearchars();
        for (int i = 0; i < StringHelper.length(txt); i++) {
            appendCharacter(txt.charAt(i), bidi_resolver); 
        }
    }
    
}
