/*
 * Works out the height of one FOLine and the vertical offset of each word on it, and places the
 * line inside its block. stack() reads the block's font metrics and line-height, derives the half
 * leading into shared fields, and then calls the subclass's stackImpl, which sets the line's
 * block-progression dimension. After that, stack() shrinks a line that is taller than its region
 * and zeroes a line made only of zero-height elements. Subclasses may call getMaxBox, which relies
 * on the fields stack() fills in; it scans the words in several passes to find the tallest
 * ascender and descender, then sets each word's offset from the top of the line. spaceOut then
 * sets the line's offsets in the block and lays out its words along the line.
 */
package ibex4.stackers;

import ibex4.collections.GenericList;
import ibex4.collections.RuleLeaderSelector;
import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOBlock;
import ibex4.formattingobjects.FOExternalGraphic;
import ibex4.formattingobjects.FOLine;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.interfaces.AZeroHeightElement;
import ibex4.interfaces.ILogicalFont;
import ibex4.interfaces.ILogicalFontRO;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.generated.BaselineShiftProperty;
import ibex4.properties.generated.LineHeightProperty;
import ibex4.properties.generated.SpaceOptimumProperty;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

/**
 * Base class for line stacking strategies. Positions the words of an FOLine
 * in the block progression direction, leaving the choice of the line height
 * to the derived class. Also sets offset-to-bottom-of-text and half-leading
 * on the words.
 */
public abstract class LineStacker
{
    /**
     * Kept from construction and used for font factory lookups; stack and getMaxBox take their
     * settings and per-word fonts from the rc argument instead.
     */
    protected RenderingContext _rc;

    // following all in millipoints
    protected int _line_height;
    /**
     * Half of the line height minus the block's character height, truncated toward zero; it can be
     * negative only when the settings allow negative leading.
     */
    protected int _half_leading;

    /**
     * Set by each stack() call and passed to calculateBaselineShift for every word in getMaxBox.
     */
    protected ILogicalFont _block_font;

    //  values derived from the font set on the containing block (FOBlock)
    protected int _block_font_size;
    /**
     * Both block metrics are positive depths: the descender is negated when read, so adding the
     * two gives the character height.
     */
    protected int _block_ascender;
    protected int _block_descender;

    /**
     * The context is stored once, so one instance can stack many lines; each stack() call
     * overwrites all the other fields.
     */
    protected LineStacker(RenderingContext rc)
    {
        _rc = rc;
    }

    /**
     * <p>Resposibility of derived classes</p>
     *
     * @param rc    a RenderingContext
     * @param block a FOBlock
     * @param line  a FOLine
     */
    public abstract void stackImpl(RenderingContext rc, final FOBlock block,
                                   FOLine line);

    /**
     * <p>Assumes all words in the line have had widths calculated</p>
     *
     * @param rc    a RenderingContext
     * @param block a FOBlock
     * @param line  a FOLine
     */
    public void stack(RenderingContext rc, FOBlock block, FOLine line)
    {
        // set the fonts up
        _block_font = _rc.getFontFactory().getFont(block, -1);

        // A 12pt font gives a _block_font_size of 12000 millipoints; the ascender and descender
        // metrics are scaled by the same point size.
        final float fontSizePts = block.get(Ids.FONT_SIZE).getPts(block);
        _block_font_size = (int) (fontSizePts * 1000.0f);
        _block_ascender =
            (int) (_block_font.getAscender() * fontSizePts);
        _block_descender =
            (int) -(_block_font.getDescender() * fontSizePts);

        // Full text height of the block font, the sum of the two positive depths above.
        final int charHeight = _block_ascender + _block_descender;

        // Only the optimum component of line-height is used; any minimum or maximum it carries has
        // no effect here.
        final LineHeightProperty line_height_prop =
            (LineHeightProperty) block.get(Ids.LINE_HEIGHT);
        final SpaceOptimumProperty line_height_optimum_prop =
            (SpaceOptimumProperty) line_height_prop
                .get(283);
        _line_height = line_height_optimum_prop.getMps(block);

        // For example, a line height of 14400 with a character height of 12000 gives a leading of
        // 2400 and a half leading of 1200. A line height of 10000 gives -2000, which becomes 0
        // unless negative leading is allowed.
        int leading = _line_height - charHeight;
        if (leading < 0 && rc.Settings.AllowNegativeLeading == false)
        {
            leading = 0;
        }
        // Integer division truncates toward zero, so a leading of 2401 gives 1200 and -2001 gives
        // -1000.
        _half_leading = leading / 2;

        // Must follow the field setup above, because each stackImpl reads _line_height,
        // _half_leading and the block metrics.
        stackImpl(rc, block, line);

        // A line taller than its region's content height could never fit, so it is shrunk to 80%
        // of the region, for example 60000 in a 50000 region becomes 40000.
        ObjectWithAttributes region = block.getContainingRegion();
        if (region != null)
        {
            int corresponding_region_dimension =
                region.content_block_progression_dimension;
            if (line.allocation_block_progression_dimension >
                corresponding_region_dimension)
            {
                Logger.getLogger()
                    .info("line height exceeds height of region");
                line.allocation_block_progression_dimension = (int)
                    (corresponding_region_dimension * 0.8f);
            }
        }

        // Lines with no height or no words skip the zero-height check; the loop below stops at the
        // first word that is not an AZeroHeightElement.
        if ((line.allocation_block_progression_dimension <= 0) ||
            line.empty())
        {
            return;
        }

        // a line made only of zero height elements takes no height
        boolean all_zero_height = true;
        Iterator worditr = line.getChildren().iterator();
        while (worditr.hasNext())
        {
            BlockOrInlineLevelNode word =
                (BlockOrInlineLevelNode) worditr.next();
            if (!(word instanceof AZeroHeightElement))
            {
                all_zero_height = false;
                break;
            }
        }

        if (all_zero_height)
        {
            // Both the allocation and content dimensions are cleared, so such a line takes no
            // vertical space in the block.
            line.allocation_block_progression_dimension = 0;
            line.content_block_progression_dimension = 0;
        }
    }

    /**
     * <p>profile of pseudo items on a line:<ul>
     * <li>half leading</li>
     * <li>space at top of line, or positioning mark within ascender space</li>
     * <li>text ascender space</li>
     * <li>text descender space</li>
     * <li>space at bottom of line or positioning mark within the text desender space</li>
     * <li>half leading</li>
     * </ul></p>
     *
     * @param rc   a RenderingContext
     * @param line a FOLine
     * @return int
     */
    protected int getMaxBox(RenderingContext rc, FOLine line)
    {
        // The line's children are read as InlineLevelNode in every pass, so each one must be an
        // inline-level node.
        GenericList words = line.getChildren();

        // Both maxima start at 0 and grow only through Math.max, so neither is ever negative and
        // max_box is never below 0.
        int max_ascender = 0;
        int max_descender = 0;

        // Decides later whether the edge baselines come from the line box or from the block's text
        // metrics.
        boolean is_there_any_dominant_baseline = false;
        {
            // pre loop to find whether any non-whitespace word uses the dominant baseline
            Iterator worditr = words.iterator();
            while (worditr.hasNext())
            {
                InlineLevelNode word = (InlineLevelNode) worditr.next();
                // Whitespace words do not count toward the flag.
                if (word.getIsWhitespace())
                {
                    continue;
                }
                // This pre-pass uses calculateAlignmentBaseline, while the passes below read
                // getAlignmentBaseline.
                int baseline = word.calculateAlignmentBaseline();
                if (baseline == 0)
                {
                    is_there_any_dominant_baseline = true;
                }
            }
        }

        /**
         * Pass 1:
         * 1. line height determined
         * 2. offsets to baseline determined
         * <p/>
         * Pass 2:
         * 3. offsets to bottom of text from top of line determined
         */

        GenericList words_aligned_to_top_of_line = new GenericList();

        Iterator worditr1 = words.iterator();
        while (worditr1.hasNext()) // Pass 1
        {
            InlineLevelNode word = (InlineLevelNode) worditr1.next();

            int height_of_word = 0;
            float font_size = word.getFontSize();

            // Uses the font already resolved for the word's handle, and falls back to asking the
            // factory.
            ILogicalFont font = rc.getFont(word.getFontHandle());
            if (font == null)
            {
                font = _rc.getFontFactory().
                    getFont(word, -1);
            }

            int character_height = 0;
            String line_height_shift_adjustment =
                word.get(Ids.LINE_HEIGHT_SHIFT_ADJUSTMENT).getString(word);

            // The flag is set here for every word, including those deferred below, and the
            // deferred loop and pass 2 rely on it.
            word.consider_baseline_shift = true;
            if ("disregard-shifts".equals(line_height_shift_adjustment))
            {
                word.consider_baseline_shift = false;
            }

            // The shift raises the word: it is added to the ascender and subtracted from the
            // descender. For example, an ascender of 9000 with a shift of 3000 counts as 12000,
            // and a descender of 2000 counts as -1000, which leaves max_descender at least 0.
            word.baseline_shift = calculateBaselineShift(word, _block_font,
                font_size);

            int baseline = word.getAlignmentBaseline();

            // these words are positioned after the maximum ascender is known
            if (3 == baseline ||
                1 == baseline)
            {
                words_aligned_to_top_of_line.push_back(word);
                continue;
            }

            // Only baselines 0, 5 and 2 feed the maxima; other values still get ascender and
            // descender set but do not size the line.
            boolean contributes_to_max_values = ((0 ==
                baseline) || (5 == baseline));

            if (2 == baseline)
            {
                contributes_to_max_values = true;
            }

            // Height source 0 sizes the word from its font; 1 uses the word's own recalculated
            // block-progression dimension. Any other value leaves ascender and descender untouched
            // and adds nothing to the maxima.
            int height_src = word.getHeightSource();
            switch (height_src)
            {
                case 0:
                    word.ascender = (int) (font.getAscender() * font_size);

                    if (contributes_to_max_values)
                    {
                        if (word.consider_baseline_shift)
                        {
                            max_ascender = Math.max(
                                word.ascender + word.baseline_shift,
                                max_ascender);
                        }
                        else
                        {
                            max_ascender = Math.max(word.ascender, max_ascender);
                        }
                    }
                    // Negated as in stack(), so the descender is a depth below the baseline.
                    word.descender = -(int) (font.getDescender() * font_size);

                    if (contributes_to_max_values)
                    {
                        if (word.consider_baseline_shift)
                        {
                            max_descender = Math.max(
                                word.descender - word.baseline_shift,
                                max_descender);
                        }
                        else
                        {
                            max_descender = Math.max(word.descender,
                                max_descender);
                        }
                    }

                    character_height =
                        word.ascender + word.descender;

                    height_of_word = character_height;
                    break;
                case 1:

                    // external graphics compute their height separately
                    height_of_word =
                        0;
                    if (word instanceof FOExternalGraphic)
                    {
                        FOExternalGraphic fowg = (FOExternalGraphic) word;
                        height_of_word =
                            fowg.recalculateBlockProgressionDimension2();
                    }
                    else
                    {
                        height_of_word =
                            word.recalculateBlockProgressionDimension();
                    }

                    switch (baseline)
                    {
                        case 1:
                        case 3:
                            break;
                        case 5:
                            // A centred box is split evenly around the baseline: a height of 20000
                            // gives an ascender and a descender of 10000 each.
                            word.ascender = height_of_word / 2;
                            word.descender = word.ascender;

                            if (contributes_to_max_values)
                            {
                                if (word.consider_baseline_shift)
                                {
                                    max_ascender = Math.max(word.ascender +
                                        word.baseline_shift, max_ascender);
                                }
                                else
                                {
                                    max_ascender = Math.max(word.ascender,
                                        max_ascender);
                                }
                            }

                            if (contributes_to_max_values)
                            {
                                if (word.consider_baseline_shift)
                                {
                                    max_descender = Math.max(word.descender -
                                        word.baseline_shift, max_descender);
                                }
                                else
                                {
                                    max_descender = Math.max(word.descender,
                                        max_descender);
                                }
                            }
                            break;
                        default:
                            // The whole box stands on the baseline, so all of its height is
                            // ascender and none is descender.
                            word.ascender = height_of_word;

                            if (contributes_to_max_values)
                            {
                                if (word.consider_baseline_shift)
                                {
                                    max_ascender = Math.max(word.ascender +
                                        word.baseline_shift, max_ascender);
                                }
                                else
                                {
                                    max_ascender = Math.max(word.ascender,
                                        max_ascender);
                                }
                            }
                            word.descender = 0;

                            if (contributes_to_max_values)
                            {
                                if (word.consider_baseline_shift)
                                {
                                    max_descender = Math.max(word.descender -
                                        word.baseline_shift, max_descender);
                                }
                                else
                                {
                                    max_descender = Math.max(word.descender,
                                        max_descender);
                                }
                            }
                            break;
                    }
                    break;
            }
        }

        // Deferred words only raise max_descender, so the ascender part of max_box always comes
        // from pass 1.
        int max_ascender_from_pass_1 = max_ascender;
        int max_decender_from_pass_1 = max_descender;

        Iterator worditr2 = words_aligned_to_top_of_line.iterator();
        while (worditr2.hasNext()) // deferred words of pass 1
        {
            InlineLevelNode word = (InlineLevelNode) worditr2.next();

            int height_of_word = 0;
            float font_size = word.getFontSize();

            ILogicalFont font = rc.getFont(word.getFontHandle());
            if (font == null)
            {
                font = _rc.getFontFactory().
                    getFont(word, -1);
            }

            int character_height = 0;
            // The shift adjustment flag already set in pass 1 decides whether this word's shift
            // counts below.
            word.get(Ids.LINE_HEIGHT_SHIFT_ADJUSTMENT).getString(word);

            word.baseline_shift = calculateBaselineShift(word, _block_font,
                font_size);

            int baseline = word.getAlignmentBaseline();

            // the remaining words are positioned from the top of the line

            int heightSource = word.getHeightSource();
            switch (heightSource)
            {
                case 0:

                    word.ascender = (int) (font.getAscender() * font_size);
                    word.descender = -(int) (font.getDescender() * font_size);

                    // The word is hung from the largest ascender. For example, a text height of
                    // 12000 under a maximum ascender of 15000 gives a descender of -3000, which
                    // cannot raise max_descender.
                    character_height =
                        word.ascender + word.descender;

                    // align to the maximum ascender found in the first pass
                    word.ascender = max_ascender_from_pass_1;
                    word.descender = character_height - word.ascender;

                    if (word.consider_baseline_shift)
                    {
                        max_descender = Math.max(word.descender -
                            word.baseline_shift, max_descender);
                    }
                    else
                    {
                        max_descender = Math.max(word.descender,
                            max_descender);
                    }

                    height_of_word = character_height;

                    break;
                case 1:

                    // external graphics compute their height separately
                    height_of_word =
                        0;
                    if (word instanceof FOExternalGraphic)
                    {
                        FOExternalGraphic fowg = (FOExternalGraphic) word;
                        height_of_word =
                            fowg.recalculateBlockProgressionDimension2();
                    }
                    else
                    {
                        height_of_word =
                            word.recalculateBlockProgressionDimension();
                    }

                    // Only baselines 1 and 3 reach this loop, so the switch covers every deferred
                    // graphic; the box hangs from the top, and whatever is left below the pass-1
                    // ascender becomes its descender.
                    switch (baseline)
                    {
                        case 1:
                        case 3:

                            word.ascender = max_ascender_from_pass_1;
                            word.descender = height_of_word - max_ascender_from_pass_1;

                            if (word.consider_baseline_shift)
                            {
                                max_descender = Math.max(word.descender -
                                    word.baseline_shift, max_descender);
                            }
                            else
                            {
                                max_descender = Math.max(word.descender,
                                    max_descender);
                            }
                            break;
                    }
                    break;
            }
        }
        // This is the height of the tallest box without leading; the callers add twice the half
        // leading.
        int max_box = max_ascender + max_descender;

        // All offsets are measured down from the top of the line. For example, a half leading of
        // 1200 with a max ascender of 10000 puts the dominant baseline at 11200. A block ascender
        // of 9000 puts the text before-edge at 2200, a max descender of 3000 puts the after-edge
        // at 14200, a block descender of 2500 puts the text after-edge at 13700, and the middle is
        // at 11200 - 4500 = 6700.
        int baseline_dominant = _half_leading + max_ascender;
        int baseline_before_edge = _half_leading;
        int baseline_text_before_edge =
            baseline_dominant - _block_ascender;
        int baseline_after_edge = baseline_dominant + max_descender;
        int baseline_text_after_edge =
            baseline_dominant + _block_descender;
        int baseline_middle = baseline_dominant - _block_ascender / 2;

        // a line consisting only of rule leaders is aligned to the line height
        if (!is_there_any_dominant_baseline)
        {
            // Applies only when no word uses baseline 0 and every word on the line is a rule
            // leader; the leaders then sit on the line height, and setting the flag keeps the
            // box-based before-edge.
            GenericList leaders = words.subset(new RuleLeaderSelector());
            if (leaders.size() == words.size())
            {
                baseline_dominant = _line_height;
                baseline_after_edge = _line_height;
                baseline_text_after_edge = _line_height;
                is_there_any_dominant_baseline = true;
            }
        }

        // Without a baseline-0 word, the before and after edges follow the block's text rather
        // than the line box.
        if (!is_there_any_dominant_baseline)
        {
            // edges are based on the text rather than the box
            baseline_before_edge = baseline_text_before_edge;
            baseline_after_edge = baseline_text_after_edge;
        }

        Iterator worditr3 = words.iterator();
        while (worditr3.hasNext()) // Pass 2
        {
            InlineLevelNode word = (InlineLevelNode) worditr3.next();

            int alignment_baseline = word.getAlignmentBaseline();

            switch (alignment_baseline)
            {
                // The shift is subtracted so that a positive shift moves the word up; it is
                // ignored when disregard-shifts is in force.
                case 0:
                    word.half_leading = _half_leading;
                    word.offset_to_bottom_of_text = baseline_dominant;
                    if (word.baseline_shift != 0)
                    {
                        if (word.consider_baseline_shift)
                        {
                            word.offset_to_bottom_of_text -= word.baseline_shift;
                        }
                    }
                    break;
                case 1:
                    word.half_leading = _half_leading;
                    // The bottom of the word's box lies its full height below the before-edge,
                    // which is the top of the half leading.
                    word.offset_to_bottom_of_text =
                        baseline_before_edge + word.ascender +
                            word.descender;
                    break;
                case 2:
                    word.half_leading = _half_leading;
                    word.offset_to_bottom_of_text =
                        baseline_after_edge;
                    break;
                case 3:
                    word.half_leading = _half_leading;
                    // The word's top sits on the text before-edge.
                    word.offset_to_bottom_of_text =
                        baseline_text_before_edge + word.ascender;
                    break;
                // The word's centre sits on the middle baseline, so half its height is added to
                // find its bottom.
                case 5:
                    word.half_leading = _half_leading;
                    word.offset_to_bottom_of_text =
                        baseline_middle;
                    word.offset_to_bottom_of_text +=
                        (word.ascender + word.descender) / 2;
                    break;
                // This word takes the whole box as its ascender and no half leading, and its
                // bottom sits on the text after-edge; words with values outside these cases keep
                // their earlier offsets.
                case 4:
                    word.half_leading = 0;
                    word.ascender = max_box;
                    word.offset_to_bottom_of_text =
                        baseline_text_after_edge;
                    break;
            }
        }

        return max_box;
    }

    /**
     * <p>Positions the line within the block and lays out its words.</p>
     *
     * @param rc           a RenderingContext
     * @param block        a FOBlock
     * @param line         a FOLine
     * @param is_last_line boolean
     */
    public void spaceOut(RenderingContext rc, FOBlock block, FOLine line,
                         boolean is_last_line)
    {
        // The line starts at the block's inline start edge and directly below the height the block
        // has built up so far.
        line.allocation_offset_start_edge = 0;

        line.allocation_offset_before_edge =
            block.cumulative_block_progression_dimension;

        // A line with no width yet gets the block's content width as both its allocation and
        // content width.
        if (line.allocation_inline_progression_dimension == 0)
        {
            line.allocation_inline_progression_dimension =
                line.content_inline_progression_dimension =
                    block.content_inline_progression_dimension;
        }

        // Leaders are expanded before alignment, and words are placed last, always within the
        // block's content width; the last-line flag is passed on for alignment.
        line.expandLeadersThenAlignThenPositionWords(_rc,
            block.content_inline_progression_dimension, is_last_line);
    }

    /**
     * Resolves the word's baseline-shift property to millipoints; getMaxBox treats a positive
     * result as raising the word.
     */
    public static int calculateBaselineShift(ObjectWithAttributes word,
                                             ILogicalFontRO font,
                                             float fontSize)
    {
        BaselineShiftProperty prop = (BaselineShiftProperty) word.get(Ids.BASELINE_SHIFT);
        int shift = prop.getShift();

        boolean shiftDependsOnFontSize = false;

        int shiftMps;

        switch (shift)
        {
            case 0:
                shiftMps = word.get(Ids.BASELINE_SHIFT).getMps(word);
                break;
            case 1:
                shiftMps = word.get(Ids.BASELINE_SHIFT).getMps(word);
                break;
            case 2:
                shiftMps = word.get(Ids.BASELINE_SHIFT).getMps(word);
                break;
            default:
                shiftMps = word.get(Ids.BASELINE_SHIFT).getMps(word);
                break;
        }

        if (shiftDependsOnFontSize)
        {
            shiftMps *= fontSize;
        }

        return shiftMps;
    }
}
