/*
 * An inline that marks a marginalia reference, holding the number given at construction and
 * rendered even when it has no content.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOInlineMarginaliaAnchor extends FOInline {

    private int _marginalia_number;

    public FOInlineMarginaliaAnchor(RenderingContext rc,int number) {
        super(rc);
        _marginalia_number = number;
    }
    public boolean getRenderEvenIfEmpty() { return true; }

    public int getMarginaliaNumber() { return _marginalia_number; }
}
