/*
 * A citation whose text starts as the four placeholder characters "9999", so it has glyphs to
 * measure before any value is written. The real value replaces them later through
 * updateDynamicContent.
 */
package ibex4.formattingobjects;

import ibex4.bidi.BidiTypeResolver;
import ibex4.interfaces.IsWordWhichShouldBeDeferred;
import ibex4.renderer.RenderingContext;

/** Base for custom page number citations. The text starts as the placeholder "9999".
 */

public abstract class CustomPageNumberCitationBase extends PageNumberCitationBase implements IsWordWhichShouldBeDeferred {

    public CustomPageNumberCitationBase(RenderingContext rc) {
        super(rc);
        // Flags on the context that custom numbers appear in the document.
        rc.setCustomNumbersUsed(true);
        setHasDynamicContent(false);
        String content = "9999";
        clearchars();
        BidiTypeResolver bidi_resolver = rc.getBidiTypeResolver();
        for (int i = 0; i < content.length(); i++) {
            appendCharacter(content.charAt(i), bidi_resolver); 
        }
    }
}
