/*
 * Places inline-level nodes such as text words and inline markers onto the lines of the current
 * block, making lines as needed. placeNormally hands each node to a retry loop that finds or makes
 * the active line, resolves spacing and measures the node. It then appends the node, compresses or
 * widens the line, closes the line and tries again, or splits the word and returns the leftover
 * part for the caller to feed back. Making a line first moves the previous line's trailing words
 * after its cheapest break into the new line. A PlacerBehaviour answers type-specific questions,
 * and the two float fields carry the narrowing floats from line creation to the overflow step.
 */
package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOFloatBase;
import ibex4.formattingobjects.FOInline;
import ibex4.formattingobjects.FOLeader;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineContinuationMarker;
import ibex4.formattingobjects.InlineEndMarker;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.formattingobjects.InlineStartMarker;
import ibex4.formattingobjects.PCDATA;
import ibex4.interfaces.IFloatAnchor;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.properties.generated.SpaceEndProperty;
import ibex4.properties.generated.SpaceStartProperty;
import ibex4.renderer.RenderingContext;
import ibex4.utils.SpaceSpecifier;
import ibex4.utils.object;
import ibex4.utils.spaceresolvers.InlineSpaceResolver2;

import java.util.Iterator;

/**
 * Subclasses supply the behaviour and may override the hooks for text transform, font remapping,
 * shrinking, available width and splitting; the base versions change nothing.
 */
public abstract class AbstractInlinePlacer extends Placer {

    /**
     * Float that narrowed each side of a line most, set in makeNewLine and read when a float
     * anchor needs room; these fields are never cleared, so a later line with no such float keeps
     * the earlier value.
     */
    private FOFloatBase _left_side_float;
    private FOFloatBase _right_side_float;

    /**
     * placeOneWordImpl calls this directly, so it must be non-null there; only
     * applySpaceStartAndEnd tolerates null.
     */
    protected PlacerBehaviour behaviour;

    public AbstractInlinePlacer(final PlacerBehaviour thebehaviour) {
        super();
        this.behaviour = thebehaviour;
    }

    protected void applyTextTransform(final AreaStack stack, final InlineLevelNode word) {
        // Hook for applying the text-transform property; does nothing by default.
    }

    protected void transformFromUnicodeForNonUnicodeFonts(final RenderingContext rc, final InlineLevelNode word) {
        // Hook for replacing characters that a non-unicode font cannot render; does nothing by default.
    }

    protected void applySpaceStartAndEnd(final InlineLevelNode word) {
        // Sets the raw space-start and space-end on the word, and notes whether their
        // conditionality is "retain".

        if ( (behaviour == null ) || (word == null) ) return;

        // Behaviours for elements that cannot carry space-start or space-end leave the word's
        // fields untouched.
        if (!behaviour.getElementCanHaveSpaceStartAndEnd()) return;

        // Retain is checked only for nonzero spaces, and the retain flags are only ever set to
        // true here, never cleared, so repeated calls keep an earlier true.
        if (word.getHasProperty(Ids.SPACE_START)) {
            // The length comes from component 283 of the property read with getMps; component 284
            // is then compared against "retain".
            word.inline_raw_space_start = word.get(Ids.SPACE_START).get(283).getMps(word);
            if (word.inline_raw_space_start != 0) {
                final SpaceStartProperty ssp = (SpaceStartProperty) word.get(Ids.SPACE_START);
                final Property retain_prop = ssp.get(284);
                if ("retain".equals(retain_prop.getSpecifiedWithUnits())) {
                    word.inline_retain_space_start = true;
                }
            }
        }
        if (word.getHasProperty(Ids.SPACE_END)) {
            word.inline_raw_space_end = word.get(Ids.SPACE_END).get(283).getMps(word);
            if (word.inline_raw_space_end != 0) {
                final SpaceEndProperty ssp = (SpaceEndProperty) word.get(Ids.SPACE_END);
                final Property retain_prop = ssp.get(284);
                if ("retain".equals(retain_prop.getSpecifiedWithUnits())) {
                    word.inline_retain_space_end = true;
                }
            }
        }
    }

    /**
     * The default leaves the proposed width unchanged; overrides may return a smaller width, which
     * placeOneWordImpl asks for only when the behaviour wants shrinking.
     */
    protected int shrink(final AreaStack stack, final int widthSoFar, final int proposedWidth, final int lineWidth,
                                          final FOLine currentLine, final InlineLevelNode leader) {
        return proposedWidth;
    }

    /**
     * Returns 0 when wrap-option is not no-wrap. Otherwise overflow decides: 1 for visible or
     * scroll (word placed past the edge), 2 for hidden or auto (word dropped), 3 for
     * error-if-overflow (logged and dropped), and 0 for any other value, which lets normal
     * wrapping go on.
     */
    protected int getNoWrap(final AreaStack stack, final FOBlock block) {
        int returnCode = 0;
        if("no-wrap".equals(block.get(Ids.WRAP_OPTION).getString(block))) {
        final String overflow = block.get(Ids.OVERFLOW).getString(block);
        if ("visible".equals(overflow)) returnCode = 1;
        else if ("scroll".equals(overflow)) returnCode = 1;
        else if ("hidden".equals(overflow)) returnCode = 2;
        else if ("auto".equals(overflow)) returnCode = 2;
        else if ("error-if-overflow".equals(overflow)) returnCode = 3;
        }
        return returnCode;
    }

    /**
     * Dynamic content is refreshed before measuring, because the width is computed from the
     * updated text.
     */
    protected void updateDynamicContentAndCalculateWidth(final RenderingContext rc, final InlineLevelNode word) {
        if (word.getHasDynamicContent()) word.updateDynamicContent(rc);

        word.calculateWidth(rc, null);
    }

    /**
     * Splits the previous line at its cheapest break point and returns the children after it, or
     * null when the line has no children. Each child's Link is created once, filled in by the
     * line, and reused on later calls.
     */
    private GenericList getPendingWordsFromEndOfPreviousLine(final FOLine lastline, final InlineLevelNode newWord) {

        GenericList pending = null;
        final GenericList kids = lastline.getChildren();
        if (!GenericList.empty(kids)) {
            final int cost[] = new int[kids.size()];
            int index = 0;
            InlineLevelNode previous = null;
            int max_cost = 0;
            for (Iterator worditr = kids.iterator(); worditr.hasNext();) {
                final InlineLevelNode word = (InlineLevelNode) worditr.next();
                Link link = word.getLink();

                if (link == null) {
                    link = new Link();
                    word.setLink(link);
                    lastline.updateLink(link, word, newWord);
                }
                // keep_strength is the cost of breaking after this child; lower is a better break.
                cost[index] = link.keep_strength;
                max_cost = Math.max(max_cost, cost[index]);
                previous = word;
                index++;
            }

            // Find the best line-break point.
            int best_cost = max_cost;
            int best_pos = 0;
            for (int pos = 0; pos < cost.length; pos++) {
                if (cost[pos] <= best_cost) {
                    best_cost = cost[pos];
                    best_pos = pos;
                }
            }
            // A break at position 0 is moved past leading start markers so the line does not end
            // up holding only an inline's start marker; if every child is a start marker, best_pos
            // reaches the size and nothing becomes pending.
            if (best_pos == 0) {
                while (best_pos < kids.size() && kids.getAt(best_pos) instanceof InlineStartMarker) {
                    ++best_pos;
                }
            }

            pending = new GenericList();
            for (int i = best_pos + 1; i < kids.size(); i++) {
                pending.push_back(kids.getAt(i));
            }
            // The moved children are removed from the previous line itself; the caller places them
            // again on the new line.
            kids.truncate(best_pos + 1);
        }

        return pending;
    }

    /**
     * Same break-point search as getPendingWordsFromEndOfPreviousLine, but the line is left as it
     * is and only whether any child would follow the break is returned. Missing Links are still
     * created, and the later split reuses them.
     */
    private boolean getAreThereAnyPendingWordsFromEndOfPreviousLine(final FOLine lastline, final InlineLevelNode newWord) {

        final GenericList kids = lastline.getChildren();
        if (!GenericList.empty(kids)) {
            final int cost[] = new int[kids.size()];
            int index = 0;
            InlineLevelNode previous = null;
            int max_cost = 0;
            for (Iterator worditr = kids.iterator(); worditr.hasNext();) {
                final InlineLevelNode word = (InlineLevelNode) worditr.next();
                Link link = word.getLink();

                if (link == null) {
                    link = new Link();
                    word.setLink(link);
                    lastline.updateLink(link, word, newWord);
                }
                cost[index] = link.keep_strength;
                max_cost = Math.max(max_cost, cost[index]);
                previous = word;
                index++;
            }

            // Find the best line-break point.
            int best_cost = max_cost;
            int best_pos = 0;
            for (int pos = 0; pos < cost.length; pos++) {
                if (cost[pos] <= best_cost) {
                    best_cost = cost[pos];
                    best_pos = pos;
                }
            }
            if (best_pos == 0) {
                while (best_pos < kids.size() && kids.getAt(best_pos) instanceof InlineStartMarker) {
                    ++best_pos;
                }
            }
            if (best_pos+1 < kids.size()) return true;

        }

        return false;
    }

    protected FOLine makeNewLine(final RenderingContext rc, final FOBlock block, final AreaStack stack, final InlineLevelNode newWord) {

        // Step 1: Find any pending words from the previous line.
        GenericList pending = null;
        // Words are taken back only when the block's last item is a line that did not end because
        // of a block-level node.
        final GenericList lines_and_blocks = block.getFormattedLinesAndBlocks();
        if (!GenericList.empty(lines_and_blocks)) {
            final BlockOrInlineLevelNode last_line_or_block = (BlockOrInlineLevelNode) lines_and_blocks.last();
            if (last_line_or_block instanceof FOLine) {
                final FOLine last_line = (FOLine) last_line_or_block;
                if (!last_line.getTerminatedByBlockLevelNode()) {
                    pending = getPendingWordsFromEndOfPreviousLine(last_line, newWord);
                    // The previous line's height can change once it loses words and is spaced out
                    // again, so its old allocation height is removed from the block's running
                    // total first and the new height added after; the new line's before-edge
                    // offset depends on this total.
                    block.cumulative_block_progression_dimension -= last_line.allocation_block_progression_dimension;
                    last_line.spaceoutAndCheckOverflow(rc, false);
                    block.cumulative_block_progression_dimension += last_line.allocation_block_progression_dimension;
                }
            }
        }

        // Step 2: Create the new line, calling it new_line.
        final FOLine new_line = new FOLine(rc);
        new_line.setParent(block);
        new_line.z_index = block.z_index;

        final int last_line_end_indent = block.get(Ids.LAST_LINE_END_INDENT).getMps(block);
        new_line.setBlockLastLineEndIndent(last_line_end_indent);
        // Only the block's first line gets text-indent; the check uses the list read above, before
        // the caller adds the new line to it.
        if (GenericList.empty(lines_and_blocks)) {
            // This is the first line of the block, so it gets the text indent.
            final int applicableTextIndent = block.get(Ids.TEXT_INDENT).getMps(block);
            new_line.setTextIndent(applicableTextIndent);
        }
        // Places the line directly below everything already formatted in the block.
        new_line.allocation_offset_before_edge = block.cumulative_block_progression_dimension;
        new_line.content_offset_before_edge = 0;

        //Configures the line with starting and ending depth intrusion.
        new_line.start_encroachment = 0;
        new_line.end_encroachment = 0;
        new_line.allocation_offset_start_edge = 0;

        // The new line is pushed only for the float pass so offsets from the reference area can be
        // measured from it. Any line already on top is removed first, and the new line is popped
        // at the end, leaving no line on top.
        if (rc.getFloatsUsed()) {
            if (stack.peek() instanceof FOLine) stack.pop();
            stack.push(new_line);
            final ObjectWithAttributes refi = stack.getReferenceArea();
            final GenericList floats = refi.getFloatsDescendantFromThisRefArea();
            if (!GenericList.empty(floats)) {
                for (Iterator the_floatitr = floats.iterator(); the_floatitr.hasNext();) {
                    final FOFloatBase the_float = (FOFloatBase) the_floatitr.next();

                    if (new_line.getOverlapsVertically(stack, the_float)) {
                        final boolean placing_right = the_float.getIsEffectivelyRight(rc);
                        final boolean placing_left = the_float.getIsEffectivelyLeft(rc);
                        if (placing_left) {
                            // Left intrusion is how far the float's end edge reaches past the
                            // line's start. Example: a float at 0, 40000 wide, and a line at 10000
                            // give 30000. Only the deepest intrusion on each side is kept, along
                            // with its float.
                            final int effective_intrusion = the_float.getCumulativeOffsetFromReferenceAreaH(stack) + the_float.allocation_inline_progression_dimension
                                    - new_line.getCumulativeOffsetFromReferenceAreaH(stack);
                            if (effective_intrusion > new_line.start_encroachment) {
                                new_line.start_encroachment = effective_intrusion;
                                _left_side_float = the_float;
                            }

                        } else if (placing_right) {
                            // Right intrusion is how far the line's far edge (its offset plus the
                            // block content width) lies past the float's start. Example: a line at
                            // 0, a width of 300000 and a float at 250000 give 50000.
                            final int effective_intrusion = new_line.getCumulativeOffsetFromReferenceAreaH(stack) + block.content_inline_progression_dimension
                                    - the_float.getCumulativeOffsetFromReferenceAreaH(stack);
                            if (effective_intrusion > new_line.end_encroachment) {
                                new_line.end_encroachment = effective_intrusion;
                                _right_side_float = the_float;
                            }
                        }
                    }
                }
            }
            stack.pop();
        }

        // The line starts at the full block width; the encroachments are held separately, so
        // placeOneWordImpl can give them back when a float anchor needs room.
        new_line.allocation_inline_progression_dimension = (block.content_inline_progression_dimension);
        new_line.content_inline_progression_dimension = new_line.allocation_inline_progression_dimension;

        // Runs only when the block already had lines. The new line becomes active before the
        // pending words are placed again, so their placers append to it instead of making another
        // line; each word goes through its own placer with the word before it as context.
        if (!GenericList.empty(lines_and_blocks)) {
            block.setActiveLine(new_line);
            if (!GenericList.empty(pending)) {
                stack.push(new_line);
                InlineLevelNode prev = null;
                for (Iterator worditr = pending.iterator(); worditr.hasNext();) {
                    final InlineLevelNode word = (InlineLevelNode) worditr.next();
                    final Placer pl = InlinePlacerFactory.make(word);
                    if (pl != null) {
                        pl.placeNormally(rc, stack, null, prev, word);
                    }
                    prev = word;
                }
                if (stack.peek() instanceof FOLine) stack.pop();
            }
        }

        return new_line;
    }

    /**
     * Repeats the checks of step 1 in makeNewLine without changing anything, so the caller can
     * tell whether a new line will receive moved words before letting whitespace prevent it.
     */
    private boolean getWordsArePendingOnPreviousLine(final RenderingContext rc, final FOBlock block, final AreaStack stack, final InlineLevelNode newWord) {
        if (block == null) return false;
        final GenericList linesAndBlocks = block.getFormattedLinesAndBlocks();
        if (GenericList.empty(linesAndBlocks)) return false;
        final BlockOrInlineLevelNode bin = (BlockOrInlineLevelNode) linesAndBlocks.last();
        if (!(bin instanceof FOLine)) return false;
        final FOLine lastline = (FOLine) bin;
        if (lastline.getTerminatedByBlockLevelNode()) return false;

        final boolean any_pending = getAreThereAnyPendingWordsFromEndOfPreviousLine(lastline, newWord);
        return any_pending;
    }

    /**
     * Base placers never split, so placeOneWordImpl reaches its splitting step only when a
     * subclass returns true here and overrides splitWord.
     */
    public boolean getWordCanBeSplit() {
        return false;
    }

    /**
     * Overrides put the part that fits in room on the line and return the rest; a null or empty
     * result means the whole word was placed.
     */
    protected InlineLevelNode splitWord(final RenderingContext rc, final AreaStack stack, final FOLine currentLine, final InlineLevelNode abs, final int room) {
        return null; //Should only be implemented by subclasses that support it.
    }

    /**
     * Must run before the width is calculated, since the width depends on the font handle and size
     * set here.
     */
    public static void updateFontSize(final RenderingContext rc, final InlineLevelNode node) {
        final Property prop = node.get(Ids.FONT_SIZE);
        final float fontSize = prop.getPts(node);
        final short font_handle = rc.getFontHandle(node);
        node.setFontHandle(font_handle).setFontSize(fontSize);
    }

    /** True if, at each level up to the block, only whitespace or inline end markers follow word. */
    private static boolean getIsLastWordOfBlock(final ObjectWithAttributes block, final InlineLevelNode word) {
        // Climbs from the word to the block; at each level every sibling after the current node
        // must be an end marker or whitespace. It returns false if a parent is not a
        // BlockOrInlineLevelNode (which includes climbing past the top without meeting block) or
        // if a node is missing from its parent's children.
        for (ObjectWithAttributes node = word; node != block; node = node.getParent()) {
            if (!(node.getParent() instanceof BlockOrInlineLevelNode)) return false;
            final GenericList siblings = ((BlockOrInlineLevelNode) node.getParent()).getChildren();
            int i = GenericList.size(siblings) - 1;
            for (; i >= 0 && siblings.getAt(i) != node; i--) {
                final Object next = siblings.getAt(i);
                if (!(next instanceof InlineEndMarker) && !(next instanceof InlineLevelNode && ((InlineLevelNode) next).getIsWhitespace())) return false;
            }
            if (i < 0) return false;
        }
        return true;
    }

    /**
     * Overrides can change the room a word is measured against; the base uses the line's width for
     * words.
     */
    protected int getLineWidthAvailable(final FOLine current_line) {
        return current_line.getWidthForWords();
    }

    /**
     * Whatever the outcome, a line left on top of the stack is popped, so callers do not see an
     * FOLine there.
     */
    protected InlineLevelNode placeOneWord(final RenderingContext rc, final AreaStack stack, final FOBlock containerBlock, final InlineLevelNode word) {
        final InlineLevelNode returned = placeOneWordImpl(rc, stack, containerBlock, word);
        if (stack.peek() instanceof FOLine) stack.pop();
        return returned;
    }

    /**
     * Returns null when the word was placed or dropped, or the part of a split word that did not
     * fit.
     */
    private InlineLevelNode placeOneWordImpl(final RenderingContext rc, final AreaStack stack, final FOBlock containerBlock, final InlineLevelNode word) {
        if (word == null) return null;

        final FOBlock block = stack.getBlockNotWrapper();
        if (block == null) return null;

        // Starts at -1 so the first pass counts as 0; the forced placement below happens on the
        // fourth pass.
        int iterations = -1;
        FOLine current_line;
        int line_width_available;

        while (true) {
            iterations++;

            BlockOrInlineLevelNode top = ((BlockOrInlineLevelNode) stack.peek());
            current_line = block.getActiveLine();

            // Space fields are set on every pass before any early return, so the resolver and the
            // next word can read them.
            applySpaceStartAndEnd(word);
            if (current_line != null) {
                // On a line that makes no marks, the behaviour may drop collapsible whitespace
                // instead of placing it.
                if (current_line.getMakesNoMarks()) {
                    if ( behaviour.getWhitespaceCollapsePreventsCreationOfNewLine(containerBlock, word) ) return null;
                }
            } else {
                // Whitespace may prevent a new line only when no words will move down from the
                // previous line; with pending words the line is always made.
                if (!getWordsArePendingOnPreviousLine(rc, block, stack, word) ) {
                    if (behaviour.getWhitespaceCollapsePreventsCreationOfNewLine(block, word) ) return null;
                }
                current_line = makeNewLine(rc, block, stack, word);

                // makeNewLine leaves no line on top, so the new line is pushed here and added to
                // its block before any word goes on it.
                if (stack.peek() instanceof FOLine) stack.pop();
                stack.push(current_line);

                if (current_line.getParent() instanceof FOBlock) {
                    final FOBlock containing_block = (FOBlock) current_line.getParent();
                    containing_block.push_back_formatted_element(current_line);
                }
                block.setActiveLine(current_line);

                final GenericList active_inlines = stack.getActiveInlines();

                // Every inline still open on the stack gets a continuation marker at the start of
                // the new line, so its formatting carries on there.
                if (!GenericList.empty(active_inlines)) {
                    for (Iterator the_inlineitr = active_inlines.iterator(); the_inlineitr.hasNext();) {
                        final FOInline the_inline = (FOInline) the_inlineitr.next();

                        // No marker is made when the word itself is that inline's start marker.
                        if ((word instanceof InlineStartMarker)) {
                            final InlineStartMarker inline_start_marker = (InlineStartMarker) word;
                            if (inline_start_marker.getParentInlineId() == the_inline.getInlineId()) continue;
                        }

                        // No continuation marker is needed if the line already starts with the start marker of this inline.
                        boolean start_marker_and_cont_are_for_same_inline = false;
                        if (current_line != null && !current_line.empty()) {
                            final ObjectWithAttributes first = current_line.first();
                            if (first instanceof InlineStartMarker) {
                                final InlineStartMarker ism = (InlineStartMarker) first;
                                if (ism.getParentInlineId() == the_inline.getInlineId()) {
                                    start_marker_and_cont_are_for_same_inline = true;
                                }
                            }
                        }

                        // The marker copies the inline's attributes but drops space-start and
                        // space-end, so that space is not applied again to the continued part.
                        if (!start_marker_and_cont_are_for_same_inline) {
                            final InlineContinuationMarker inline_continuation_marker = new InlineContinuationMarker(rc, the_inline);
                            inline_continuation_marker.setParent(the_inline);
                            inline_continuation_marker.appendAttributesFrom(the_inline);
                            inline_continuation_marker.removeSpaceStartAttributes().removeSpaceEndAttributes().calcTraits();
                            final Placer startPlacer = new InlineContinuationMarkerPlacer();
                            startPlacer.placeNormally(rc, stack, new Spacing(false), null, inline_continuation_marker);
                        }
                    }
                }
            }

            // Makes the current line the top of the stack, also when an active line from an
            // earlier call is reused.
            top = ((BlockOrInlineLevelNode) stack.peek());
            if (top instanceof FOLine) {
                if (!object.ReferenceEquals(top, current_line)) {
                    stack.pop();
                    stack.push(current_line);
                }
            } else stack.push(current_line);

            // A line-ending node is added and clears the active line, so the next word starts a
            // new line.
            if (behaviour.getTerminatesLine()) {
                current_line.push_back(word);
                block.setActiveLine(null);
                return null;
            }

            final InlineLevelNode previous = (InlineLevelNode) current_line.getLastChild();

            applyTextTransform(stack, word);
            updateFontSize(rc, word);
            transformFromUnicodeForNonUnicodeFonts(rc, word);
            updateDynamicContentAndCalculateWidth(rc, word);
            //TODO: allow for inline_retain_space etc.
            int startMargin = word.inline_raw_space_start;
            int endMargin = 0;
            final InlineLevelNode previousWord = (InlineLevelNode) current_line.getLastChild();
            if (previousWord != null) endMargin = previousWord.inline_raw_space_end;
            final int width_so_far = current_line.getSumOfWords();

            // The resolver runs only when the word has a space-start or the previous word has a
            // space-end; the third argument marks the start of the line. Otherwise space_before is
            // left as it was.
            if ((startMargin != 0) || ((previousWord != null) && (endMargin != 0))) {
                final InlineSpaceResolver2 resolver = rc.getInlineSpaceResolver2();
                final SpaceSpecifier resolved = resolver.resolve(previousWord, word, width_so_far == 0);
                word.space_before = resolved.getRange().getOptimum();
            }

            // These two returns drop the word without placing it.
            if (behaviour.getIsSuppressedByWhiteSpaceCollapse(current_line, word)) return null;

            if (!(current_line.empty()) && behaviour.getSuppressSpacesIfWithinRightMarginOfPreceedingWord(current_line, word)) return null;

            // Example: 50000 of words, a word 8000 wide and a space of 2000 give 60000.
            int proposed_width = (width_so_far + word.allocation_inline_progression_dimension + word.space_before);

            line_width_available = getLineWidthAvailable(current_line);   // do this after updating the dynamic content.

            if ((proposed_width > line_width_available) && behaviour.getShouldTryShrinkingWidth()) {
                // The cast means the word must be an FOLeader whenever the behaviour asks for
                // shrinking.
                proposed_width = shrink(stack, width_so_far, proposed_width, line_width_available, current_line, (FOLeader) word);
            }

            final FOBlock block_level_node = (FOBlock) current_line.getContainingBlockLevelNode();
            final int noWrap = getNoWrap(stack, block_level_node);

            // Example: with 60000 proposed and 58000 available the overage is 2000; if the line
            // could give up 3000 of space, it is reduced by 2000 and the word fits exactly.
            if (proposed_width > line_width_available) {

            	if (rc.Settings.PermitSpaceCompression && !(word.getIsWhitespace())) {

                    final int spaceWeCouldReduceBy = current_line.getSpaceWeCouldReduceLineBy(rc, word);
                    final int overage = proposed_width - line_width_available;

                    if (overage <= spaceWeCouldReduceBy) {

                        current_line.reduce(overage);
                        proposed_width -= overage;
                    }
                }

                // A word that should be forced onto the line (such as a full stop)
                // may still fit if the spaces on the line are compressed.

                if (rc.Settings.PermitSpaceCompressionOfPeriods && noWrap==0 && word.getTryAndForceOntoLine()) {

                    final int spaceWeCouldReduceBy = current_line.getSpaceWeCouldReduceLineBy(rc, word);
                    final int overage = proposed_width - line_width_available;
                    if (overage <= spaceWeCouldReduceBy) {
                        current_line.reduce(overage);
                        proposed_width -= overage;
                    }
                }
            }

            // A zero or negative last-line-end-indent lets the block's final word, or whitespace,
            // run past the normal width. Example: an indent of -5000 with 58000 available allows
            // up to 63000.
            if (proposed_width > line_width_available) {

                // See whether the last line end indent leaves room for the word.

                final int last_line_end_indent = block_level_node.get(Ids.LAST_LINE_END_INDENT).getMps(block_level_node);

                if (last_line_end_indent <= 0 && (word.getIsWhitespace() || getIsLastWordOfBlock(block_level_node, word)) && proposed_width <= line_width_available - last_line_end_indent) {

                    current_line.push_back(word);
                    return null;
                }
            }

            if (proposed_width <= line_width_available) {
                // Add the word.
                current_line.push_back(word);

                return null; // Return as a word does not need feeding back.
            }

            // A float anchor that does not fit may widen the line by removing one float's
            // intrusion, but only while that float's anchor is still unplaced; the start side is
            // tried first, and the end side only if the start side was not removed.
            if ( (behaviour.getPlacingAFloatAnchor()) && (current_line.start_encroachment > 0 || current_line.end_encroachment > 0) ) {
                boolean removed_start_intrusion = false;
                if (_left_side_float != null) {
                    final IFloatAnchor anchor = _left_side_float.getAnchor();
                    if (anchor != null) {
                        if (!anchor.getIsPlaced()) {
                            current_line.content_inline_progression_dimension += current_line.start_encroachment;
                            current_line.allocation_inline_progression_dimension += current_line.start_encroachment;
                            line_width_available += current_line.start_encroachment;
                            current_line.start_encroachment = 0;
                            removed_start_intrusion = true;
                        }
                    }
                }
                if (!removed_start_intrusion && _right_side_float != null) {
                    final IFloatAnchor anchor = _right_side_float.getAnchor();
                    if (anchor != null) {
                        if (!anchor.getIsPlaced()) {
                            current_line.content_inline_progression_dimension += current_line.end_encroachment;
                            current_line.allocation_inline_progression_dimension += current_line.end_encroachment;
                            line_width_available += current_line.end_encroachment;
                            current_line.end_encroachment = 0;
                        }
                    }
                }
            }

            if (proposed_width <= line_width_available) {
                // Add the word.
                current_line.push_back(word);
                return null; // Return as a word does not need feeding back.
            }

            // If the parent has no inline width, no line can ever hold the word, so it is placed
            // instead of retried.
            if (current_line.getParent().content_inline_progression_dimension <= 0) {
                // The parent has no room at all, so place the word anyway.

                current_line.push_back(word);
                return null;
            }

            // Blocks that do not wrap stop here according to the overflow code; codes 2 and 3
            // discard the word.
            if (noWrap == 1) {
                current_line.push_back(word);
                return null;
            } else if (noWrap == 2) {
                return null;
            } else if (noWrap == 3) {
                Logger.getLogger().info("overflow=\"error-if-overflow\", failed to add word to line");
                return null;
            }

            // Give up after a few attempts and force the word onto the line.

            if (iterations > 2) {
                // On the fourth pass (iterations 3) the word is forced onto the line, which bounds
                // the loop.
                current_line.push_back(word);
                return null;
            }

            // A line that already holds words is closed and the loop retries; the next pass makes
            // a new line, which may also take words moved from this one.
            if (!current_line.emptyOrOnlyContainsInlineStartOrContinuationMarkers()) {
                block.setActiveLine(null);
                continue;
            }

            // A negative width means the text indent is wider than the line; the indent is set to
            // zero and the same line is retried.
            if (line_width_available < 0) {
                Logger.getLogger().warning("text-indent on line exceeds available space on line, changing to zero");
                current_line.setTextIndent(0);
                continue; // Retry without the text indent.
            }

            // Leaving the loop leads to splitting the word below.
            if (getWordCanBeSplit()) {
                break;
            }

            // A line holding only markers cannot be closed, so the word goes onto it even though
            // it overflows.
            if (current_line.emptyOrOnlyContainsInlineStartOrContinuationMarkers()) {
                current_line.push_back(word);
                return null; // We must allow a marker onto an empty line.
            }

            block.setActiveLine(null);
        }

        final InlineLevelNode overflow = null;

        // Only PCDATA is split; any other node that gets here returns null without being placed.
        if (word instanceof PCDATA) {
            // Split the word, placing the first part on this line and returning the part that doesn't fit.
            InlineLevelNode overflow1 = splitWord(rc, stack, current_line, word, line_width_available);
            // A null or empty part means nothing is left over to feed back.
            if (overflow1 == null || overflow1.getLetterCount() == 0
                    || word.getLetterCount() == 0) {
                return null; // splitWord has already put word on the line
            }
            return overflow1;
        }
        return overflow;
    }

    /**
     * Spacing and the previous area are ignored; the block comes from the stack, and any returned
     * remainder must be placed again by the caller.
     */
    public InlineLevelNode placeNormally(final RenderingContext rc, final AreaStack stack, final Spacing spacing, final BlockOrInlineLevelNode prevAreaForSpacing,
                                         final BlockOrInlineLevelNode node) {
        final FOBlock block = stack.getBlockNotWrapper();
        final InlineLevelNode word = (InlineLevelNode) node;

        final InlineLevelNode overflow = placeOneWord(rc, stack, block, word);
        return overflow;
    }
}
