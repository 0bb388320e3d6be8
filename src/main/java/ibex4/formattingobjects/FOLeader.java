/*
 * A leader sized like a fixed piece of text: its inline size comes from the leader-length property
 * unless a smaller maximum width has been imposed, and its block size comes from line-height. The
 * drawing style is worked out once from leader-pattern and rule-style, then cached. Line layout
 * can widen the leader at its front through expandFirstCharBy, or cut it through reduceWidthTo,
 * which also caps later width calculations.
 */
package ibex4.formattingobjects;

import ibex4.constants.Ids;
import ibex4.interfaces.AnObjectWhichShouldBeEmpty;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.logical.XY;
import ibex4.properties.generated.LeaderLengthProperty;
import ibex4.renderer.RenderingContext;

/**
 * FOLeader
 * 
 * A leader, drawn as a rule, dots or space over a length taken from its properties.
 */

public class FOLeader extends PCDATA implements AnObjectWhichShouldBeEmpty, IPDFWritable {

    public int _amountOfDeferrementAdjustmentX;
    public boolean _containingReferenceAreaStartEdgeIsSet;

    private int _calculatedMaxWidth;
    public int leading_alignment_offset;
    // 0 = not yet determined
    private int _style = 0;

    public int index;

    public FOLeader(RenderingContext rc) { super (rc); }

    public void setContainingRefAreaStartEdge(int edge) {
        _containingReferenceAreaStartEdgeIsSet = true;
    }

    public void setDeferrmentAdjustment(int adjustment) {
        _amountOfDeferrementAdjustmentX  = adjustment;
    }

    /**
     * The style codes are 1 for space, 2 for a solid rule or any unrecognised pattern, 3 for dots
     * or a dotted rule, 4 for a dashed rule and 5 for a double rule; for example, pattern "rule"
     * with style "dashed" yields 4. The result is cached, so later changes to the properties are
     * not seen.
     */
    public int getStyle() {
        if (_style == 0) {
            final String pattern = get(Ids.LEADER_PATTERN).getString(this);
            final String style = get(Ids.RULE_STYLE).getString(this);
            _style = 2;
            if ("rule".equals(pattern)) {
                if ("dotted".equals(style)) _style = 3;
                else if ("dashed".equals(style)) _style = 4;
                else if ("double".equals(style)) _style = 5;
                else _style = 2;
            } else if ("dots".equals(pattern)) {
                _style = 3;
            } else if ("space".equals(pattern)) {
                _style = 1;
            }
        }
        return _style;
    }

    public int getHeightSource() {
    final String pattern = get(Ids.LEADER_PATTERN).getString(this);
    if ("use-content".equals(pattern)) return 0;
    return 0;    
    }

    public boolean getIsWhitespace() {
        return false;
    }

    public void calculateWidth(RenderingContext rc, InlineLevelNode previousOnLine) {
        final LeaderLengthProperty prop = (ibex4.properties.generated.LeaderLengthProperty) get(Ids.LEADER_LENGTH);
        final int length  = prop.get(283).getMps(this);
        // The length is applied only when no maximum is set (zero) or the maximum is larger; for
        // example, with a maximum of 5000 and a length of 8000 the width is left alone, so a width
        // set by reduceWidthTo survives.
        if ( (_calculatedMaxWidth == 0) || (_calculatedMaxWidth>length) )
            allocation_inline_progression_dimension = length;
    }

    public int recalculateWidth() {
        return allocation_inline_progression_dimension;
    }

    /**
     * Replaces any earlier leading offset rather than adding to it, because the previous offset is
     * taken off the width before the new one is added. For example, a width of 1000 with offset
     * 200, followed by expandFirstCharBy(300), gives 1000 - 200 + 300 = 1100.
     */
    public int expandFirstCharBy(int increase) {
        allocation_inline_progression_dimension -= leading_alignment_offset;
        leading_alignment_offset = increase;
        allocation_inline_progression_dimension += increase;
        return increase;
    }

    /**
     * The y coordinate is the negated distance to the bottom of the text, and x is the start-edge
     * allocation offset.
     */
    public XY getStart() {
            final XY start = new XY();
            start.ay = -offset_to_bottom_of_text;
            start.ax = allocation_offset_start_edge;
            return start;
    }

    /**
     * The block size is recomputed from line-height on every call and stored before it is
     * returned.
     */
    public int recalculateBlockProgressionDimension() {
        allocation_block_progression_dimension=get(Ids.LINE_HEIGHT).get(283).getMps(this);
        return allocation_block_progression_dimension;
    }

    /**
     * Sets both the allocation width and the content width to the given value and records it as
     * the maximum, so that calculateWidth will not enlarge the leader again.
     */
    public void reduceWidthTo(int mps, boolean force) {
        allocation_inline_progression_dimension = mps;
        content_inline_progression_dimension = mps;
        _calculatedMaxWidth = mps;
    }

    public void setCalculatedMaxWidth (int mps) { _calculatedMaxWidth = mps; }
    public int getCalculatedMaxWidth() { return _calculatedMaxWidth; }    
   
    public IPDFWriter getWriter() {
    
    return new ibex4.destinations.pdf.writers.PDFFOLeaderWordWriter();
    }
}
