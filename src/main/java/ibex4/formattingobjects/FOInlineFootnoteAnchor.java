/*
 * An inline that marks a footnote reference, holding the number given at construction and rendered
 * even when it has no content.
 */
package ibex4.formattingobjects;

import ibex4.renderer.RenderingContext;

public class FOInlineFootnoteAnchor extends FOInline {

    private int _footnote_number;

    public FOInlineFootnoteAnchor(RenderingContext rc,int number) {
        super(rc);
        _footnote_number = number;
    }
    public boolean getRenderEvenIfEmpty() { return true; }

    public int getFootnoteNumber() { return _footnote_number; }

}
