/*
 * Draws a leader as one solid rule or as two parallel thinner rules. getWritableGraphics takes a
 * missing block-progression dimension from the parent. addRuleSegments then builds a horizontal
 * baseline from the leader's start point and inline width and adds one or two segments in the
 * leader's foreground colour. When anything is drawn, the leader's block-progression dimension is
 * set to the rule thickness.
 */
package ibex4.destinations.pdf.leaderwriters;

import ibex4.color.FOColour;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOLeader;
import ibex4.logical.ObjectWithAttributes;
import ibex4.logical.Segment;
import ibex4.logical.XY;
import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;
import ibex4.utils.SegmentListWrapper;

/**
 * Draws single or double rules for leaders.
 */
public class RuleFactory {

    private RuleFactory() {
    }

    public static SegmentListWrapper getWritableGraphics(FOLeader word, RenderingContext rc, boolean doubleLine) {
        SegmentListWrapper result = new SegmentListWrapper(rc);
        // A null leader or context gives an empty list.
        if (word == null || rc == null) return result;

        // -- if the leader has no block progression dimension, take it
        // -- from the parent
        if (word.allocation_block_progression_dimension == 0) {
            ObjectWithAttributes parent = word.getParent();
            if (parent != null)
                word.allocation_block_progression_dimension = parent.allocation_block_progression_dimension;
        }

        // Generate drawing ops from these specifications.
        addRuleSegments(result, word, rc, doubleLine);
        return result;
    }

    private static int getStartIndent(FOLeader word) {
        int startIndent = word.getIndentStart(false);
        // -- need rtl inherited and attribute stuff
        if (word.traits_rtl)
            startIndent = word.getIndentEnd(false);
        return startIndent;
    }

    private static int getThickness(FOLeader word) {
        int thickness = word.get(Ids.RULE_THICKNESS).getMps(word);
        return thickness;
    }

    private static void applyAlignmentAdjust(FOLeader word, XY start, XY end) {
        Property propAlign = word.get(Ids.ALIGNMENT_ADJUST);
        propAlign.getString(word);
    }

    private static void adjustForLineThickness(FOLeader word, XY start) {
        int thickness = getThickness(word);
        // Only the start point moves; the end point's y is copied from it afterwards so the rule
        // stays level.
        start.ay -= thickness / 2;
    }

    private static void addRuleSegments(SegmentListWrapper result, FOLeader word, RenderingContext rc, boolean doubleLine) {
        getStartIndent(word);
        int thickness = getThickness(word);
        FOColour color = word.foreground_color;
        XY start = word.getStart();
        XY end = new XY();
        end.ax = start.ax + word.allocation_inline_progression_dimension;
        applyAlignmentAdjust(word, start, end);
        adjustForLineThickness(word, start);
        end.ay = start.ay;
        if (thickness > 0) {
            // Zero or negative thickness draws nothing and leaves the leader's dimensions as they
            // were.
            word.allocation_block_progression_dimension = thickness;
            if (!doubleLine) {
                Segment seg = Segment.absolute(rc, start, end, thickness, color);
                result.push_back(seg);
            } else {
                Segment seg = Segment.absolute(rc, start, end, thickness / 3, color);
                result.push_back(seg);
                int gap = getGap(thickness);
                start.ay -= gap;
                end.ay -= gap;
                seg = Segment.absolute(rc, start, end, thickness / 3, color);
                result.push_back(seg);
            }
        }
    }

    /**
     * The gap is two thirds of the thickness but never less than 1000; thickness 900 gives a gap
     * of 1000, not 600.
     */
    private static int getGap(int thickness) {
        int gap = thickness * 2 / 3;
        if (gap < 1000) gap = 1000;
        return gap;
    }

}
