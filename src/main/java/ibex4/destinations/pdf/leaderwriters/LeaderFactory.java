/*
 * Lays out a leader as a row of single-character text items, using one character and one spacing
 * that each subclass supplies through three abstract hooks. getWritableGraphics picks a left
 * origin from the leader-alignment property. It then walks a grid of slots from that origin and
 * calls makeDot for each slot that fits inside the leader's allocation. makeDot builds a dot
 * through makeDotImpl and copies the leader's metrics, parent and attributes onto it. Slot
 * positions depend only on the origin, the character width and the spacing, not on where the
 * leader starts, so dots in different leaders that share an origin line up.
 */
package ibex4.destinations.pdf.leaderwriters;

import ibex4.bidi.BidiTypeResolver;
import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.color.FOColour;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOLeader;
import ibex4.formattingobjects.PCDATA;
import ibex4.interfaces.ILogicalFont;
import ibex4.logical.LogicalPage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public abstract class LeaderFactory {

    public GenericList getWritableGraphics(AreaStack stack, TransformationStack tstack, FOLeader leader, RenderingContext rc, LogicalPage page) {
        GenericList dots = new GenericList();
        // A missing leader, context, page or font, or a character of zero width, gives an empty
        // list.
        if (leader == null || rc == null || page == null)
            return (dots);
        short font_handle = leader.getFontHandle();
        ILogicalFont font = rc.getFont(font_handle);
        if (font == null)
            return (dots);
        float font_size = leader.getFontSize();
        // A zero font size falls back to 12 so the character width below is not zero.
        if (font_size == 0)
            font_size = 12f;
        int startIndent = leader.getIndentStart(false);
        // -- need rtl trait inherited and attribute stuff
        if (leader.traits_rtl)
            startIndent = leader.getIndentEnd(false);
        FOColour color = leader.foreground_color;
        leader.getStart();
        Property propAlign = leader.get(Ids.ALIGNMENT_ADJUST);
        propAlign.getString(leader);
        // The grid origin is chosen by leader-alignment. For reference-area, it is the negated
        // deferment adjustment when the containing start edge is set, and otherwise the negated
        // cumulative offset from the reference area. For page it is 0, for none it is the region's
        // content start edge, and any other value keeps 0.
        int min_x_value = 0;
        String leader_alignment = leader.get(Ids.LEADER_ALIGNMENT).getString(leader);
        if ("reference-area".equals(leader_alignment)) {
            if (leader._containingReferenceAreaStartEdgeIsSet) {
                min_x_value = -leader._amountOfDeferrementAdjustmentX;
            } else {
                min_x_value = -leader.getCumulativeOffsetFromReferenceAreaH(stack);
            }
        } else if ("page".equals(leader_alignment)) {
            min_x_value = 0;
        } else if ("none".equals(leader_alignment)) {
            ObjectWithAttributes reference_area = leader.getContainingRegion();
            if (reference_area != null)
                min_x_value = reference_area.content_offset_start_edge;
        }
        char character = getCharacter(rc);
        int dot_width = font.getWidthOf(character, 0, font_size);
        // The loop below adds at least dot_width on every pass only when the width is non-zero, so
        // this return comes first.
        if (dot_width == 0)
            return (dots);
        leader.getParent();
        int current_offset = min_x_value;
        current_offset += dot_width;
        float spacing = getSpacing(rc);
        // Step through the aligned grid, emitting a dot for every slot inside the leader.
        for (;;) {
            // Slots that lie before the leader start are skipped, slots that fit are emitted, and
            // the first slot that reaches the end stops the loop. Example: origin 0, width 500,
            // spacing 2 (step 1000), leader start 2200 and width 3000 (end 5200). Offsets 500 and
            // 1500 are skipped, dots go at 2500, 3500 and 4500, and 5500 breaks.
            if ((current_offset >= leader.allocation_offset_start_edge) && ((current_offset + dot_width) < (leader.allocation_offset_start_edge + leader.allocation_inline_progression_dimension))) {
                PCDATA dot = makeDot(rc, leader, font_size, page, font_handle, dot_width);
                dot.allocation_offset_start_edge = current_offset;
                dots.push_back(dot);
            } else if ((current_offset + dot_width) >= (leader.allocation_offset_start_edge + leader.allocation_inline_progression_dimension))
                break;
            // A spacing of almost zero means the dots sit side by side; otherwise the step is the
            // width times the spacing, truncated to an int.
            if (Math.abs(spacing) < 0.001)
                current_offset += (int) ((float) dot_width);
            else
                current_offset += (int) ((float) dot_width * spacing);
        }
        return (dots);
    }

    /**
     * Make the dot/leader element
     */
    public PCDATA makeDot(RenderingContext rc, FOLeader leader, float font_size, LogicalPage page, short font_handle, int dot_width) {
        // The resolver supplies the bidi type stored with the appended character.
        BidiTypeResolver resolver = rc.getBidiTypeResolver();
        PCDATA dot = makeDotImpl(rc, font_size, page);

        // The dot takes the leader's vertical metrics, stacking order and spacing, so it sits on
        // the line exactly where leader text would.
        dot.z_index = leader.z_index;
        dot.ascender = leader.ascender;
        dot.baseline_shift = leader.baseline_shift;
        dot.descender = leader.descender;
        dot.half_leading = leader.half_leading;
        dot.offset_to_bottom_of_text = leader.offset_to_bottom_of_text;
        dot.inline_precedence_left = leader.inline_precedence_left;
        dot.textarea_precedence_right = leader.textarea_precedence_right;
        dot.inline_raw_space_start = leader.inline_raw_space_start;
        dot.inline_raw_space_end = leader.inline_raw_space_end;
        dot.space_before = leader.space_before;
        dot.inline_retain_space_start = leader.inline_retain_space_start;
        dot.inline_retain_space_end = leader.inline_retain_space_end;
        // The dot becomes a sibling of the leader, not its child.
        dot.setParent(leader.getParent());
        dot.content_inline_progression_dimension = dot_width;
        dot.allocation_inline_progression_dimension = dot_width;
        dot.appendAttributesFrom(leader);
        char ch = getCharacter(rc);
        dot.appendCharacter(ch, resolver.getType(ch));
        dot.setFontHandle(font_handle);
        // The width is computed after the character and font are set, because both are needed to
        // measure it.
        dot.calculateWidth(rc, null);
        return (dot);
    }

    /**
     * Creates the empty text object that makeDot fills; subclasses decide its concrete form.
     */
    public abstract PCDATA makeDotImpl(RenderingContext rc, float font_size, LogicalPage page);

    /**
     * The character repeated along the leader; getWritableGraphics also uses it to measure the
     * step.
     */
    public abstract char getCharacter(RenderingContext rc);

    /**
     * Multiplier applied to the character width to get the step between dots; a value below 0.001
     * in magnitude means a step of exactly one width.
     */
    public abstract float getSpacing(RenderingContext rc);

}
