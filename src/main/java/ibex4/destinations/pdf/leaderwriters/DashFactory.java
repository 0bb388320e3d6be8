/*
 * Turns a leader into horizontal line segments forming a dashed line. getWritableGraphics first
 * gives the leader a block-progression dimension from its parent if it has none. addDashSegments
 * then builds a horizontal baseline from the leader's start point and inline width, and repeats a
 * fixed dash pattern along it. The leader is written to as well as read, because its
 * block-progression dimension ends up as the rule thickness.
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
 * Builds the dash segments drawn for a dashed leader.
 */
public class DashFactory {
    /**
     * A dash starts every DASH_SPACE units and is DASH_LEN long, so each gap between dashes is
     * also 4000.
     */
    private static final int DASH_LEN = 4000;
    private static final int DASH_SPACE = 8000;

    private DashFactory() {
    }

    public static SegmentListWrapper getWritableGraphics(FOLeader word, RenderingContext rc) {
        SegmentListWrapper result = new SegmentListWrapper(rc);
        // A null leader or context gives an empty list, not an exception.
        if (word == null || rc == null) return result;

        // -- if the leader has no block progression dimension, take it
        // -- from the parent
        if (word.allocation_block_progression_dimension == 0) {
            ObjectWithAttributes parent = word.getParent();
            if (parent != null)
                word.allocation_block_progression_dimension = parent.allocation_block_progression_dimension;
        }

        // Generate drawing ops from these specifications.
        addDashSegments(result, word, rc);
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
        // Only the start point moves here; addDashSegments copies this y into the end point
        // afterwards so the baseline stays horizontal.
        start.ay -= thickness / 2;
    }

    private static void addDashSegments(SegmentListWrapper result, FOLeader word, RenderingContext rc) {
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
            XY dashStart = new XY(start);
            XY dashEnd = new XY(start);
            dashStart.ax += DASH_SPACE;
            dashEnd.ax = dashStart.ax + DASH_LEN;
            // Once anything is drawn, the leader's block-progression dimension becomes the rule
            // thickness; zero or negative thickness leaves it alone and draws nothing.
            word.allocation_block_progression_dimension = thickness;
            // A dash is pushed only if it ends strictly before the leader's end. Example: start x
            // 0 and width 30000 give dashes 8000-12000, 16000-20000 and 24000-28000; the next one
            // would end at 36000, so the loop stops.
            while (dashEnd.ax < end.ax) {
                Segment seg = Segment.absolute(rc, dashStart, dashEnd, thickness, color);
                result.push_back(seg);
                dashStart.ax += DASH_SPACE;
                dashEnd.ax = dashStart.ax + DASH_LEN;
            }
        }
    }

}
