/*
 * An inline with no behaviour added to its FOInline superclass.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOInlineIdAnchor extends FOInline {

    public FOInlineIdAnchor(RenderingContext rc) {
        super(rc);
    }    
}
