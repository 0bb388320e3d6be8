package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

/**
 * Bidi override, handled as an inline.
 */

public class FOBidiOverride extends FOInline {

    /** Creates a new instance of FOBidiOverride */
    public FOBidiOverride(RenderingContext r) {
        super(r);
    }

}
