/*
 * Sizes a before-float reference area from its span reference area children.
 */
package ibex4.regions;

import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class BeforeFloatReferenceArea extends SubRegion {

    public BeforeFloatReferenceArea(RenderingContext rc) {
	super(rc);
    }

    /**
     * Both dimensions become the sum of the children's allocation dimensions, so spans of 10 and
     * 25 give 35 and no children give 0.
     */
    public void recalcOwnBPDAfterLockCheck(RenderingContext rc) {
	int height = 0;
	if (!empty()) {
	    Iterator sraitr = _children.iterator();
	    while (sraitr.hasNext()) {
		// Every child must be a SpanReferenceArea, or this cast throws.
		SpanReferenceArea sra = (SpanReferenceArea) sraitr.next();
		height += sra.allocation_block_progression_dimension;
	    }
	}
	this.content_block_progression_dimension = height;
	this.allocation_block_progression_dimension = height;
    }
}
