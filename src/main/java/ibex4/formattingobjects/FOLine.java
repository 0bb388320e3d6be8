/*
 * Represents one laid-out line: it holds inline children (words, word breaks, leaders, inline
 * markers) and keeps their total inline width in allocation_inline_progression_dimension.
 * push_back adds each child after linking it to the previous one with a keep strength. After line
 * breaking, callers can trim leading or trailing whitespace and shrink single-space breaks with
 * reduce. expandLeadersThenAlignThenPositionWords then picks the alignment, passes right, centre
 * and justify to the rendering context's Justifier, and gives each child its start-edge offset
 * from left to right. Text indent, the block's last-line end indent and start/end encroachments
 * are all taken off the available width.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.collections.SelectorWordBreaksContainingOneSpace;
import ibex4.constants.HorizontalAlignment;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.writers.PDFLineWriter;
import ibex4.interfaces.ILogicalFont;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.interfaces.IsWordWhichShouldBeDeferred;
import ibex4.interfaces.MinContent;
import ibex4.layout.Link;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.stackers.LineStacker;
import ibex4.stackers.LineStackerFactory;
import ibex4.utils.GetAreaContext;
import ibex4.utils.Justifier;
import ibex4.utils.object;

import java.util.Iterator;

public class FOLine extends FONodeWithDynamicContent implements Cloneable, IPDFWritable, IVisitable
{
    /**
     * Set by callers through setIsLastLineInPara and only read back through getIsLastLineInPara in
     * this class.
     */
    private boolean _is_last_line_in_para;
    /**
     * Set to true each time alignment runs, and exposed through getAligned.
     */
    private boolean _aligned;
    /**
     * Inline offset added to start_encroachment to give the start position of the first child when
     * words are positioned.
     */
    private int _alignment_offset;
    
    private boolean _termiatedByBlockLevelNode;
    /**
     * Scratch list that getContainingInlinesOrNull fills in updateLink, reused on every call
     * rather than created per link.
     */
    private GenericList _tmpContainingInlines = new GenericList();
    
    /**
     * Taken off the line width in getSpaceOnLine, getWidthForWords and alignment; it is also the
     * offset used for left-aligned left-to-right lines.
     */
    private int _text_indent;
    /**
     * Extra end indent taken off the available width only when aligning the last line of a block.
     */
    private int _block_last_line_end_indent;
    
    /**
     * Whether the line has been marked as deferred after line breaking or not
     */
    private boolean _isDeferred;
    
    public FOLine(RenderingContext rc)
    {
        super(rc);
    }
    
    public Object clone()
    {
        FOLine clone = (FOLine)super.clone();
        return clone;
    }
    
    /**
     * Replaces the child list as a whole: unlike push_back, it builds no links, sets no parents
     * and does not recalculate width.
     */
    public void setWords(GenericList words)
    {
        _children = words;
    }
    
    public boolean getIsLastLineInPara()
    {
        return _is_last_line_in_para;
    }
    
    public void setIsLastLineInPara(boolean is_last)
    {
        _is_last_line_in_para = is_last;
    }
    
    /**
     * Adds an item to a line, links it to the previous item and takes over
     * its dynamic content flag.
     */
    public void push_back(InlineLevelNode word)
    {
        // A null word is silently ignored.
        if (word != null)
        {
            // Only a line that already has a child creates a link, so the first word gets none;
            // linking must happen before the append so getLastChild still returns the previous
            // word.
            if (!_children.empty())
            {
                insertLink(word);
            }
            _children.push_back(word);
            if (word.allocation_inline_progression_dimension > 0)
            {
            }
            
            // The dynamic-content flag only ever turns on here: once any word has dynamic content,
            // the line keeps true.
            boolean hasDynamic = getHasDynamicContent();
            if (hasDynamic == false)
            {
                setHasDynamicContent(word.getHasDynamicContent());
            }
            // Traits are recalculated only for a word that already had a parent, just before it is
            // re-parented to this line.
            if (word.getParent() != null)
            {
                word.calcTraits();
            }
            word.setParent(this);
        }
    }
    
    /**
     * How much more room is there to put words on this line?
     * @param mps
     * @return the remaining space on the line
     */
    public int getSpaceOnLine(int mps)
    {
        // Example: mps 100000, text indent 5000, words 60000, encroachments 2000 and 3000 leave
        // 30000; an overfull line gives a negative result.
        int line_width_less_text_indent = mps - this._text_indent;
        int space_on_line = line_width_less_text_indent - getSumOfWords() - start_encroachment - end_encroachment;
        return space_on_line;
    }
    
    /**
     * How much room is there to put words on this line?
     * @return a count of the space available for words
     */
    public int getWidthForWords()
    {
        // Like getSpaceOnLine, but measured from the line's own allocated width and without taking
        // off words already placed.
        return allocation_inline_progression_dimension - _text_indent - start_encroachment - end_encroachment;
    }
    
    /**
     * This is the main method for moving words round horizontally after the page layout function has been performed.
     * We get the justification type expand the leader to adjust the line widths,
     * and record the alignment offset   
     * @param rc
     * @param mps
     * @param is_last_line_in_block
     */
    private void expandLeaderAndSetAlignmentOffset(RenderingContext rc, int mps, boolean is_last_line_in_block)
    {
        // Both values are reset on each call, so aligning again does not add to an earlier offset.
        _aligned = true;
        _alignment_offset = 0;
        
        int line_width_less_text_indent = mps - this._text_indent;
        
        // The end indent narrows only the block's last line.
        if (is_last_line_in_block)
        {
            line_width_less_text_indent -= _block_last_line_end_indent;
        }
        
        getSpaceOnLine(mps);
        
        Justifier justifier = rc.getJustifier();
        
        // Non-last lines use text-align. The last line uses text-align-last, unless that is
        // "relative": then a justified paragraph ends with "start" and any other text-align is
        // reused. The "left" default is overwritten on every path.
        String final_align = "left";
        String text_align = this.getTextAlignConsideringWritingMode();
        if (!is_last_line_in_block)
        {
            final_align = text_align;
        }
        else
        {
            String text_align_last = this.getTextAlignLastConsideringWritingMode();
            if ("relative".equals(text_align_last))
            {
                if ("justify".equals(text_align))
                {
                    final_align = "start";
                }
                else
                {
                    final_align = text_align;
                }
            }
            else
            {
                final_align = text_align_last;
            }
        }
        
        //text_align_last can be 'start', 'end'.
        int horizontal = HorizontalAlignment.translate(rc, this, final_align);
        
        // 1 = left, 2 = right, 3 = center, 4 = justify
        if (horizontal == 1)
        {
            // Left alignment in left-to-right mode offsets the line by the text indent; in any
            // other writing mode the offset is zero.
            if (this.getLeftToRight())
            {
                this.setAlignmentOffset(this.getTextIndent());
            }
            else
            {
                this.setAlignmentOffset(0);
            }
        }
        else if (horizontal == 2)
        {
            // Right, centre and justify each give the Justifier the width computed above together
            // with this line.
            justifier.expandLeaderAndSetAlignmentOffset_Right(rc, line_width_less_text_indent, this);
        }
        else if (horizontal == 3)
        {
            justifier.expandLeaderAndSetAlignmentOffset_Center(rc, line_width_less_text_indent, this);
        }
        else if (horizontal == 4)
        {
            justifier.expandLeaderAndSetAlignmentOffset_Justify(rc, line_width_less_text_indent, this);
        }
    }
    
    public void setAlignmentOffset(int amount)
    {
        _alignment_offset = amount;
    }
    
    /**
     * True when the child list is null or empty.
     */
    public boolean getHasNoWords()
    {
        return (null == _children || _children.size() == 0);
    }
    
    /**
     * Removes a leading whitespace word break from the line.
     * @return this line
     */
    public FOLine deleteLeadingSpace()
    {
        // Removes at most one leading whitespace break and takes its width off the line, so the
        // stored width stays in step with the children.
        if (!this.empty())
        {
            InlineLevelNode word = (InlineLevelNode)this._children.first();
            if (word instanceof PCDATA_WordBreakBase)
            {
                if (word.getIsWhitespace())
                {
                    this.allocation_inline_progression_dimension -= word.allocation_inline_progression_dimension;
                    this._children.RemoveAt(0);
                }
            }
        }							
        return this;
    }
    
    /**
     * Normally the last word in line will be a PCDATA.
     * @return get the font size in pts of the last word in the line, or a default if none. 
     */
    public float getFontSizeOfLastWord()
    {
        // With no children, falls back to the line's own font-size property; otherwise the last
        // child must be a PCDATA.
        if (GenericList.empty(_children))
        {
            return this.get(Ids.FONT_SIZE).getPts(this);
        }
        PCDATA last = (PCDATA)_children.last();
        return last.getFontSize();
    }
    
    public int recalculateWidth()
    {
        // Rebuilds the stored width from each child's recalculated width, overwriting earlier
        // changes such as removed spaces or reduce. Unlike getSumOfWords, it does not add
        // space_before.
        allocation_inline_progression_dimension = 0;
        for (Iterator worditr = _children.iterator(); worditr.hasNext();)
        {
            InlineLevelNode word = (InlineLevelNode)worditr.next();
            allocation_inline_progression_dimension += word.recalculateWidth();
        }
        return allocation_inline_progression_dimension;
    }
    
    
    public int CountWords()
    {
        if (this._children == null)
        {
            return 0;
        }
        return this._children.size();
    }
    
    /**
     * Search a line for the last word.  Return null if there are no words.
     */
    public PCDATA getLastWord()
    {
        if (this._children == null || this._children.size() == 0)
        {
            return null;
        }
        
        return (PCDATA)this._children.last();
    }
    
    /**
     * Returns true if any word on the line should be deferred.
     */
    public boolean getContainsDeferringWords()
    {
        if (_children.empty())
        {
            return false;
        }
        // Returns true at the first child that implements the IsWordWhichShouldBeDeferred marker
        // interface.
        for (int i = 0; i < _children.size(); i++)
        {
            if (_children.get(i) instanceof IsWordWhichShouldBeDeferred)
            {
                return true;
            }
        }
        return false;
    }
    
    public int getCountOfWhiteSpaceWords()
    {
        int count = 0;
        // Every child is cast to PCDATA, so all children must be PCDATA.
        for (Iterator worditr = this._children.iterator(); worditr.hasNext();)
        {
            PCDATA word = (PCDATA)worditr.next();
            if (word.getIsWhitespace())
            {
                count++;
            }
        }
        return count;
    }
    
    /**
     * The full amount is taken off each whitespace word; the line's stored width is not updated
     * here.
     */
    public void reduceWidthOfEachSpaceWordBy(int amount)
    {
        for (Iterator worditr = this._children.iterator(); worditr.hasNext();)
        {
            PCDATA word = (PCDATA)worditr.next();
            if (word.getIsWhitespace())
            {
                word.reduceWidthBy(amount);
            }
        }
    }
    
    /**
     * A line is never split.
     */
    public boolean getCanBeSplit(GetAreaContext context)
    {
        return false;
    }
    
    
    /**
     * Every leader on the line gets the same start edge: the reference area's cumulative
     * horizontal offset.
     */
    public void setContainingReferenceAreaOffsetForLeaders(ObjectWithAttributes refArea)
    {
        if (!GenericList.empty(this._children))
        {
            for (Iterator worditr = this._children.iterator(); worditr.hasNext();)
            {
                InlineLevelNode word = (InlineLevelNode)worditr.next();
                if (word instanceof FOLeader)
                {
                    FOLeader leader = (FOLeader)word;
                    leader.setContainingRefAreaStartEdge(refArea.getCumulativeOffsetFromReferenceAreaH(null));
                }
            }
        }
    }
    
    /**
     * Passes the deferment adjustment on to every leader in the line.
     */
    public void setDeferrmentAdjustment(int adjustment)
    {
        if (!GenericList.empty(this._children))
        {
            for (Iterator worditr = this._children.iterator(); worditr.hasNext();)
            {
                InlineLevelNode word = (InlineLevelNode)worditr.next();
                if (word instanceof FOLeader)
                {
                    FOLeader leader = (FOLeader)word;
                    leader.setDeferrmentAdjustment(adjustment);
                }
            }
        }
    }
    
    /**
     * A line is quite different from other nodes, because the leaders and lines have important relationships
     * We only want one call, to expand and align.
     */
    public void performPostLayoutExpansionAndAlignmentOfChildren(RenderingContext rc)
    {
    }
    
    
    public void getLengthOfLongestLineForTableAutoFormat(MinContent minContent)
    {
        // Rough width for table auto layout: each PCDATA counts letter count × font size × 1000,
        // so 5 letters at 12 give 60000. The sum widens contentWidth; with wrap-option no-wrap the
        // line cannot break, so the sum also raises minWidth.
        boolean nowrap = false;
        if ("no-wrap".equals(this.get(Ids.WRAP_OPTION).getString(this)))
        {
            nowrap = true;
        }
        if (this._children != null && this._children.size() > 0)
        {
            int sum = 0;
            for (Iterator worditr = this._children.iterator(); worditr.hasNext();)
            {
                PCDATA word = (PCDATA)worditr.next();
                float fontSize = word.getFontSize();
                int length = (int)((word.getLetterCount() * fontSize) * 1000.0f);
                sum += length;
            }
            minContent.contentWidth = Math.max(minContent.contentWidth, sum);
            if (nowrap)
            {
                minContent.minWidth = Math.max(minContent.minWidth, sum);
            }
        }
    }
    
    /**
     * Returns the shared PDFLineWriter instance on every call.
     */
    public IPDFWriter getWriter()
    {
        return PDFLineWriter.instance();
    }
    
    public void accept(IVisitor visitor)
    {
        // The node is pushed before it is visited and popped after its children, so the visitor's
        // stack shows nesting; children are visited only when the visitor is not finished and asks
        // for inline content.
        visitor.push(this);
        visitor.visit(this);
        if ((!visitor.getFinished()) && (visitor.getVisitInlineContent()))
        {
            if (_children != null)
            {
                _children.accept(visitor);
            }
        }
        visitor.pop();
    }
    
    public boolean isDeferred()
    {
        return _isDeferred;
    }
    
    public void setDeferred(boolean defer)
    {
        this._isDeferred = defer;
    }
    
    public FOLine setTextIndent(int indent)
    {
        this._text_indent = indent;
        return this;
    }
    
    public int getTextIndent()
    {
        return this._text_indent;
    }
    
    public int getBlockLastLineEndIndent()
    {
        return this._block_last_line_end_indent;
    }
    
    public void setBlockLastLineEndIndent(int value)	
    {
        this._block_last_line_end_indent = value;
    }
    
    public void spaceoutAndCheckOverflow(RenderingContext rc, boolean isLastLineInBlock)
    {
        // The parent must be an FOBlock. The stacker is made for this line, places it within the
        // block, then spaces it out, taking note of the last-line flag.
        FOBlock block = (FOBlock)getParent(); // block on which we are positioned
        LineStacker stacker = LineStackerFactory.make(rc, this);
        stacker.stack(rc, block, this); // i.e. work out where to put the line.
        stacker.spaceOut(rc, block, this, isLastLineInBlock);
    }
    
    public boolean getMakesNoMarks()
    {
        // An empty line makes no marks; otherwise the line makes marks if any child does, and
        // every child is cast to BlockOrInlineLevelNode.
        if (GenericList.empty(this._children))
        {
            return true;
        }
        for (Iterator childitr = _children.iterator(); childitr.hasNext();)
        {
            BlockOrInlineLevelNode child = (BlockOrInlineLevelNode)childitr.next();
            if (child.getMakesMarks())
            {
                return false;
            }
        }
        return true;
    }
    
    public int getSumOfWords()
    {
        // Adds each child's space_before and allocated width; getSpaceOnLine uses this total.
        int sumOfWords = 0;
        for (Iterator worditr = _children.iterator(); worditr.hasNext();)
        {
            InlineLevelNode word = (InlineLevelNode)worditr.next();
            sumOfWords += word.space_before;
            sumOfWords += word.allocation_inline_progression_dimension;
        }
        return sumOfWords;
    }
    
    public int getSumOfWordsAndIntrusion()
    {
        // Same as getSumOfWords, but starts from both encroachments.
        int sumOfWords = start_encroachment + end_encroachment;
        for (Iterator worditr = _children.iterator(); worditr.hasNext();)
        {
            InlineLevelNode word = (InlineLevelNode)worditr.next();
            sumOfWords += word.space_before;
            sumOfWords += word.allocation_inline_progression_dimension;
        }
        return sumOfWords;
    }
    
    private void insertLink(InlineLevelNode word)
    {
        // With no children there is no previous node to link from.
        if (_children.empty())
        {
            return;
        }
        
        // The new link is stored on the previous child and describes the break point between it
        // and the new word.
        InlineLevelNode previous = (InlineLevelNode)this.getLastChild();
        Link link = new Link();
        previous.setLink(link);
        updateLink(link, previous, word);
    }		
    
    public void updateLink(Link link, InlineLevelNode previous, InlineLevelNode word)
    {
        // Keep strength rules: after an InlineStartMarker the strength is 9999. Otherwise it is
        // the largest keep-together of the word's containing inlines. If none applies, it is the
        // larger of the word's keep-with-previous and the previous node's keep-with-next.
        if (previous instanceof InlineStartMarker)
        {
            // we can't split inline/inline breaks, or separate start/content markers
            link.keep_strength = 9999;
        }
        else
        {
            word.getContainingInlinesOrNull(this._tmpContainingInlines);
            if (!GenericList.empty(_tmpContainingInlines))
            {
                for (Iterator inlinenodeitr = _tmpContainingInlines.iterator(); inlinenodeitr.hasNext();)
                {
                    InlineLevelNode inlinenode = (InlineLevelNode)inlinenodeitr.next();
                    int strength = inlinenode.getKeepTogetherStrengthWithinLine();
                    // A word that is the first child of an inline sits at that inline's start, so
                    // a break before it does not split the inline and its keep is skipped; an
                    // inline with no children is skipped too.
                    if (strength > 0 && !inlinenode.empty() && !object.ReferenceEquals(inlinenode.first(), word))
                    {
                        // the start marker of this inline itself does not take its keep
                        if (word instanceof InlineStartMarker && object.ReferenceEquals(inlinenode, word.getParent()))
                        {
                            continue;
                        }
                        link.keep_strength = Math.max(link.keep_strength, strength);
                    }
                }
            }
            // Falls back to keep-with-previous and keep-with-next only when no keep-together
            // applied; if both are 0, the strength stays 0.
            if (link.keep_strength == 0)
            {
                int prev = word.getKeepWithPrevStrengthWithinLine();
                int next = previous.getKeepWithNextStrengthWithinLine();
                link.keep_strength = Math.max(prev, next);
            }
        }			
    }
    
    
    public void setTerminatedByBlockLevelNode(boolean term)
    {
        this._termiatedByBlockLevelNode = term;
    }
    
    public boolean getTerminatedByBlockLevelNode()
    {
        return this._termiatedByBlockLevelNode;
    }
    
    public boolean getAligned()
    {
        return this._aligned;
    }
    
    public int getSpaceWeCouldReduceLineBy(RenderingContext rc, InlineLevelNode word)
    {
        // Finds how far the line could shrink if each single-space word break were compressed to
        // 7/9 of a normal space in the given word's font. Example: a space width of 900 gives a
        // minimum of 700, so three such spaces give 600. Returns 0 when the word is null or its
        // font cannot be found.
        int avail = 0;
        if (word == null)
        {
            return avail;
        }
        ILogicalFont font = rc.getFont(word.getFontHandle());
        if (font == null)
        {
            return avail;
        }
        int width_of_space = font.getWidthOf((int)' ', 0, word.getFontSize());
        int min_space_width = (int)(width_of_space * 7.0f/9.0f);
        for (Iterator nodeitr = _children.iterator(); nodeitr.hasNext();)
        {
            InlineLevelNode node = (InlineLevelNode)nodeitr.next();
            if (node instanceof PCDATA_WordBreak)
            {
                PCDATA_WordBreak br = (PCDATA_WordBreak)node;
                // this sometimes is 0				
                br.recalculateWidth();
                GenericList letters = br.getLetters(); 
                // Only breaks that hold exactly one letter, a plain space, count; breaks with
                // several letters or other characters give no room.
                if (letters.size() == 1)
                {
                    Letter one = (Letter)letters.first();
                    if (one.code_point == ' ')
                    {
                        int room = one.getWidth();
                        if (room > min_space_width)
                        {
                            avail += room - min_space_width;
                        }
                    }
                }
            }
        }
        return avail;
    }
    
    public void reduce(int reduction)
    {
        // Spreads the reduction evenly over breaks that hold one space, using integer division:
        // 1000 over 3 spaces takes 333 from each and 999 from the line. Each break's allocated
        // width, content width and letter compression fall by the same amount.
        if (this.empty())
        {
            return;
        }
        GenericList spaces = _children.subset(new SelectorWordBreaksContainingOneSpace());
        if (GenericList.empty(spaces))
        {
            return;
        }
        int each = reduction/spaces.size();
        for (Iterator britr = spaces.iterator(); britr.hasNext();)
        {
            PCDATA_WordBreak br = (PCDATA_WordBreak)britr.next();
            br.allocation_inline_progression_dimension -= each;
            br.content_inline_progression_dimension -= each;
            GenericList letters = br.getLetters();
            Letter one = (Letter)letters.first();
            one.compression -= each;
        }
        allocation_inline_progression_dimension -= each * spaces.size();
    }
    


    /**
     * Used for error messages
     */
    public String getDescriptionForErrorMessages()
    {
        return "line";
    }
    
    public boolean getCanContainInlineLevelChildren()
    {
        return true;
    }
    
    public boolean emptyOrOnlyContainsInlineStartOrContinuationMarkers()
    {
        // True when the line is empty or every child is an InlineStartMarker or
        // InlineContinuationMarker.
        if (GenericList.empty(this._children))
        {
            return true;
        }
        for (Iterator nodeitr = _children.iterator(); nodeitr.hasNext();)
        {
            InlineLevelNode node = (InlineLevelNode)nodeitr.next();
            if (node instanceof InlineStartMarker == false && node instanceof InlineContinuationMarker == false)
            {
                return false;
            }
        }
        return true;
    }
    
    public boolean getRequiresBidi()
    {
        // An empty line never needs bidi; otherwise any child that needs it makes the line need
        // it.
        if (empty())
        {
            return false;
        }
        for (Iterator childitr = _children.iterator(); childitr.hasNext();)
        {
            InlineLevelNode child = (InlineLevelNode)childitr.next();
            if (child.getRequiresBidi())
            {
                return true;
            }
        }
        return false;			
    }
    
    public boolean getContainsOnlyLineFeedsOrEmpty()
    {
        // An empty line counts as true; otherwise every child must be a PCDATA_LineBreak.
        if (empty())
        {
            return true;
        }
        for (Iterator worditr = this.getChildren().iterator(); worditr.hasNext();)
        {
            InlineLevelNode word = (InlineLevelNode)worditr.next();
            if (!(word instanceof PCDATA_LineBreak))
            {
                return false;
            }
        }
        return true;
    }
    
    public void expandLeadersThenAlignThenPositionWords(RenderingContext rc, int content_ipd, boolean is_last_line)
    {
        // Alignment is measured against the line's own content width. Words are then placed from
        // start_encroachment plus the alignment offset, and each word gets its old offsets through
        // OnRepositioned.
        this.expandLeaderAndSetAlignmentOffset(rc, this.content_inline_progression_dimension, is_last_line);
        int cumulativeInlineDimension = start_encroachment + _alignment_offset;						
        for (Iterator worditr = this.getChildren().iterator(); worditr.hasNext();)
        {
            InlineLevelNode word = (InlineLevelNode)worditr.next();
            int old_allocation_offset_start_edge = word.allocation_offset_start_edge;
            int old_allocation_offset_before_edge = word.allocation_offset_before_edge;
            cumulativeInlineDimension = this.positionWord(word, cumulativeInlineDimension);
            word.OnRepositioned(old_allocation_offset_start_edge, old_allocation_offset_before_edge);
        }
    }
    
    protected int positionWord(InlineLevelNode word, int cumulativeInlineDimension)
    {
        // The start edge is the running position plus space_before, and the running position then
        // moves on by the word's width including its left margin. Example: running position 2000
        // and space_before 500 give a start edge of 2500.
        word.allocation_offset_start_edge = cumulativeInlineDimension + word.space_before;
        cumulativeInlineDimension += word.getWidthIncludingLeftMargin();
        //TODO: An inline-block may have line height specified.						
        // Unless the word's height source is 1, its BPD is set to the line's BPD.
        if (word.getHeightSource() != 1)
        {
            word.allocation_block_progression_dimension = word.content_block_progression_dimension = this.allocation_block_progression_dimension;
        }
        return cumulativeInlineDimension;			
    }
    
    public boolean getLeftToRight()
    {
        // Only "lr-tb" counts as left-to-right; every other writing mode returns false.
        String writing_mode = this.get(Ids.WRITING_MODE).getSpecifiedWithUnits();
        if ("lr-tb".equals(writing_mode))
        {
            return true;
        }
        return false;
    }
    
    public boolean getContainsOnlyStartMarkers()
    {
        // Unlike getContainsOnlyLineFeedsOrEmpty, an empty line returns false here.
        if (empty())
        {
            return false;
        }
        for (Iterator worditr = this.getChildren().iterator(); worditr.hasNext();)
        {
            InlineLevelNode word = (InlineLevelNode)worditr.next();
            if (!(word instanceof InlineStartMarker))
            {
                return false;
            }
        }
        return true;
    }
    
    public FOLine deleteTrailingSpacesInsideLastEndOfInlineMarker()
    {
        // Needs at least two children and an InlineEndMarker as the last child. Going backwards
        // from the child before the marker, down to index 1, it removes whitespace breaks and
        // their widths. It stops at the first child that is not a whitespace break; the marker
        // itself stays.
        if (GenericList.size(this._children) < 2)
        {
            return this;
        }
        InlineLevelNode last = (InlineLevelNode)_children.last();
        if (last instanceof InlineEndMarker)
        {
            for (int index = _children.size() - 2; index > 0; index--)
            {
                InlineLevelNode second_to_last = (InlineLevelNode)_children.getAt(index);
                if (second_to_last instanceof PCDATA_WordBreakBase)
                {
                    if (second_to_last.getIsWhitespace())
                    {
                        this.allocation_inline_progression_dimension -= second_to_last.allocation_inline_progression_dimension;
                        this._children.RemoveAt(index);
                        continue;
                    }
                    // the line finished with a char...
                    return this;
                }
                return this;
            }
        }
        return this;
    }
    
    /**
     * Removes trailing whitespace word breaks from the line.
     * @return this line
     */
    public FOLine deleteTrailingSpaces()
    {
        // Removes whitespace breaks from the end, taking off their widths, until the line is empty
        // or ends with something else.
        while (!GenericList.empty(this._children))
        {
            InlineLevelNode word = (InlineLevelNode)this._children.last();
            if (word instanceof PCDATA_WordBreakBase)
            {
                if (word.getIsWhitespace())
                {
                    this.allocation_inline_progression_dimension -= word.allocation_inline_progression_dimension;
                    this._children.remove_last();
                    continue;
                }
                return this;
            }
            return this;
        }
        return this;
    }

}
