/*
 * Models an fo:block in the layout tree. It keeps two parallel views of its content: the FO
 * children, held in _children, and the lines and blocks that layout builds from them, held in
 * _formatted_elements. positionChildElementsImpl rebuilds the formatted view on each pass: it
 * clears it, lets ChildPlacer fill it, treats the last line as the end of the paragraph, aligns
 * every line and then recomputes the block's height. Page splitting is delegated to SolutionHelper
 * through an adaptor around this block. The remove-first methods then trim _children in step with
 * _formatted_elements, so the rest of the block can be laid out again. Footnotes and marginalia
 * anchored in the block are collected here and handed to their regions, and bidi reordering
 * rebuilds the formatted lines after they exist.
 */
package ibex4.formattingobjects;

import ibex4.bidi.BidiControlCodes;
import ibex4.bidi.BidiReferenceAlgorithm;
import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.Selectors;
import ibex4.constants.Ids;
import ibex4.creation.CharacterProcessor;
import ibex4.destinations.pdf.writers.PDFFOBlockWriter;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.IContainBlocks;
import ibex4.interfaces.IContainFootnotesOrMarginalia;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.ITextDestination;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.interfaces.MinContent;
import ibex4.interfaces.SupportsPartialSolutions;
import ibex4.layout.ChildPlacer;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.layout.Spacing;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.stackers.LineStackerFactory;
import ibex4.utils.GetAreaContext;
import ibex4.utils.VerticalAlignmentHelperForFOBlock;
import ibex4.utils.columnwidthcalcs.AutoData;
import ibex4.utils.helpers.ClassHelper;
import ibex4.utils.object;
import ibex4.visitors.GetAllFootnoteIds;
import ibex4.visitors.WordFindingVisitor;

import java.lang.reflect.Constructor;
import java.util.Iterator;

/**
 * Formatting object for fo:block. It holds block and inline children,
 * the lines and blocks produced from them during layout, and the
 * footnotes and marginalia anchored within it.
 */
public class FOBlock extends BlockLevelNode implements IContainBlocks,
        IContainFootnotesOrMarginalia, ITextDestination,IVisitable,
        SupportsPartialSolutions, Cloneable, IPDFWritable {
    /**
     * The line currently being filled during placement; positionChildElementsImpl sets it back to
     * null once ChildPlacer returns, so it only has meaning while placement is running.
     */
    private FOLine _active_line;
    /**
     * Lines and blocks produced by the latest layout pass, in block-progression order; cleared at
     * the start of every positionChildElementsImpl call and guarded against duplicates by
     * push_back_formatted_element.
     */
    private GenericList _formatted_elements = new GenericList();
    
    /**
     * Set in updateAfterAttributesSet: 0 ignore, 1 preserve, 2 ignore-if-before-linefeed, 3
     * ignore-if-after-linefeed, and 4 for any other or missing value.
     */
    private int _whitespace_treatment;
    /**
     * Set in updateAfterAttributesSet: 0 ignore, 1 preserve, and 2 for every other value,
     * including treat-as-zero-width-space, which only logs a warning.
     */
    private int _linefeed_treatment;
    /**
     * 1 unless the property read in updateAfterAttributesSet is exactly "false", in which case it
     * is 2.
     */
    private int _collapseWhitespace;
    /**
     * Object number of the first child passed to add; zero means nothing has been recorded yet, so
     * a child whose own number is zero leaves it open for the next child to claim.
     */
    private long _objectNumberOfFirstChild;
    /**
     * Created lazily by addFootnote and kept free of duplicates; stays null while the block has no
     * footnotes, which every reader allows for.
     */
    private GenericList _footnotes;
    /**
     * Created lazily by addMarginalia, with the same null-until-first-use and no-duplicate rules
     * as _footnotes.
     */
    private GenericList _marginalia;
    
    public FOBlock(RenderingContext rc) {
        super(rc);
    }
    
    /**
     * Only the formatted-element list is replaced here, with a fresh empty one, so the clone
     * starts with no layout results of its own; every other field is whatever super.clone gives
     * it.
     */
    public Object clone() {
        FOBlock clone = (FOBlock) super.clone();
        clone._formatted_elements = new GenericList();
        return clone;
    }
    
    protected GenericList getChildrenForSplitting() {
    	return getChildren();
    }

    /**
     * The first child's object number is recorded before the footnote test, so a refused footnote
     * can still become the recorded first child; footnotes must arrive through addFootnote
     * instead, and null children are never stored.
     */
    public void add(BlockLevelNode child) {
        if(_objectNumberOfFirstChild == 0) {
            _objectNumberOfFirstChild = child.getObjectNumber();
        }
        
        if (child instanceof FOFootnote) {
            Logger.getLogger().severe("child of composite block is footnote and should not be (1)");
            return;
        }
        if (child != null) {
            _children.push_back(child);
            child.setParent(this);
        }
    }
    
    /**
     * Null is ignored and a footnote already in the list is not added twice, so repeated
     * registration from the same anchor is harmless.
     */
    public void addFootnote(FOFootnote fnote){
        if(fnote != null){
            if(_footnotes == null){
                _footnotes = new GenericList();
            }
            if (!_footnotes.contains(fnote)){
                _footnotes.push_back(fnote);
            }
        }
    }
    
    /**
     * Same rules as addFootnote: null is ignored, the list is made on first use and entries
     * already present are skipped.
     */
    public void addMarginalia(FOMarginalia marge) {
        if(marge != null) {
            if(_marginalia == null) {
                _marginalia = new GenericList();
            }
            if(!_marginalia.contains(marge)) {
                _marginalia.push_back(marge);
            }
        }
    }
    
    /**
     * Uses reflection to call the public constructor that takes a RenderingContext on the runtime
     * class, so a subclass gets an instance of its own type. The new object is built with this
     * block's _rc field, and the rc argument is not used. A subclass without such a constructor,
     * or any other reflection failure, ends in a RuntimeException that wraps the cause.
     */
    public FOBlock createObjectOfSameClass(RenderingContext rc) {
        FOBlock result = null;
        
        try {
            Class clas = getClass();
            Class[] argTypes = {ClassHelper.getClassOfRenderingContext()};
            Constructor cons = clas.getConstructor(argTypes);
            Object[] args = {_rc};
            result = (FOBlock) cons.newInstance(args);
            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns true only when the formatted content is too short to honour widows plus orphans. For
     * example, with widows 2 and orphans 2 the sum is 4: three lines give a count of 3, so the
     * split is prevented; five lines reach 4 and stop, so it is not. A block before the count
     * reaches the sum clears allElementsAreLines and gives false.
     */
    public boolean getWidowsAndOrphansPreventSplit(int widows, int orphans) {
        if (widows + orphans == 0) {
            return false;
        }
        
        if (GenericList.empty(_formatted_elements)) {
            return false;
        }
        
        // With a single formatted element the decision rests on the first child.
        if (_formatted_elements.size() == 1) {
            // The first child here comes from the FO tree, not from the formatted list. If it is a
            // line, any nonzero widows plus orphans forbids the split; if it is a block, that
            // block decides with the same figures.
            BlockOrInlineLevelNode firstborn = (BlockOrInlineLevelNode)
                    _children.first();
            
            if (firstborn instanceof FOLine) {
                return true; // there is only one line and widow+orphans > 0
            }
            
            if (firstborn instanceof BlockLevelNode) {
                return ((BlockLevelNode) firstborn).
                        getWidowsAndOrphansPreventSplit(widows, orphans);
            }
            
            return false;
        }
        
        // The loop stops as soon as the count reaches widows plus orphans, because that already
        // settles the answer as false; it also stops at the first non-line.
        int countOfLeadingLines = 0;
        boolean allElementsAreLines = true;
        for (Iterator nodeitr = _formatted_elements.iterator();
        nodeitr.hasNext();) {
            BlockOrInlineLevelNode node = (BlockOrInlineLevelNode) nodeitr.next();
            if (!(node instanceof FOLine)) {
                allElementsAreLines = false;
                break;
            }
            
            if (++countOfLeadingLines >= widows + orphans) {
                break;
            }
        }
        
        if (countOfLeadingLines >= widows + orphans) {
            return false;
        }
        
        if (allElementsAreLines && countOfLeadingLines < widows + orphans) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Returns the last child if it is a BlockLevelNode,
     * otherwise null.
     */
    public BlockLevelNode getLastBlockLevelChild() {
        // Null-safe; a last child that is an inline or a line gives null rather than a cast
        // failure.
        if (_children != null && _children.size() > 0) {
            Object last = _children.last();
            if (last instanceof BlockLevelNode) {
                return (BlockLevelNode) last;
            }
        }
        return null;
    }
    
    /**
     * Performs post-layout expansion and alignment on each
     * formatted block and line.
     */
    public void performPostLayoutExpansionAndAlignmentOfChildren(RenderingContext rc) {
		// Formatted blocks get their own full post-layout pass, which recurses into their
		// children, while lines only align their own children; other element types are skipped.
		if(GenericList.empty(_formatted_elements)) {
			return;
		}
		Iterator aitr = _formatted_elements.iterator();
		while(aitr.hasNext()) {
			ObjectWithAttributes a = (ObjectWithAttributes)aitr.next();
			if(a instanceof BlockLevelNode) {
				BlockLevelNode block = (BlockLevelNode)a;
				block.performPostLayoutExpansionAndAlignment(rc);
			}
			else if(a instanceof FOLine) {
				((FOLine)a).performPostLayoutExpansionAndAlignmentOfChildren(rc);
			}
		}
    }
    
    /**
     * Tests the FO children, not the formatted elements; with no children the loop never runs and
     * the answer is true.
     */
    public boolean allChildrenHaveKeepWithNext() {
        Iterator aitr = _children.iterator();
        while(aitr.hasNext()) {
            ObjectWithAttributes a = (ObjectWithAttributes)aitr.next();
            if(!a.getHasKeepWithNextWithinPageOrColumn()) {
                return false;
            }
        }
        return true;
    }

    /**
     * For this block to split, its first child must split too; getListWithFirstChildIfAny supplies
     * that child, if there is one.
     */
    public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit() {
        return getListWithFirstChildIfAny();
    }
    
    /**
     * Height is borders and padding plus, for each formatted element that is not absolutely
     * positioned, its allocation height and its space-before and space-after. Example: 10 of
     * borders and padding, two lines of 12 and a block of 30 with space-before 4 give
     * 10+12+12+34=68, and content 58. Content is taken after
     * setBlockProgressionDimensionIfSpecified runs, so it follows any specified height.
     */
    public void recalcOwnBPDAfterLockCheck(RenderingContext rc) {
        allocation_block_progression_dimension = 0;
        int bpdBordersAndPadding = getBordersAndPaddingBlockProgressionDimension();
        allocation_block_progression_dimension = bpdBordersAndPadding;
        
        int minHeightFromFloats = 0;
        if (!GenericList.empty(_formatted_elements)) {
            for (Iterator block_or_lineitr = _formatted_elements.iterator(); block_or_lineitr.hasNext(); ) {
                BlockOrInlineLevelNode block_or_line = (BlockOrInlineLevelNode) block_or_lineitr.next();
                if( ! block_or_line.getIsAbsolutelyPositioned())
                	allocation_block_progression_dimension += block_or_line.allocation_block_progression_dimension + block_or_line.space_before + block_or_line.space_after;
            }
        }
        allocation_block_progression_dimension = Math.max(allocation_block_progression_dimension, minHeightFromFloats);
        setBlockProgressionDimensionIfSpecified(false);
        content_block_progression_dimension = allocation_block_progression_dimension - bpdBordersAndPadding;
    }
    
    /**
     * Vertically aligns this block if it is a reference area,
     * applies relative positioning, then processes the children.
     */
    public void performPostLayoutExpansionAndAlignment(RenderingContext rc) {
        if(this instanceof AReferenceArea) {   /* only reference areas are vertically aligned */
            VerticalAlignmentHelperForFOBlock verticalHelper = rc.getVerticalAlignmentHelper(this);
            if(verticalHelper != null) {
                verticalHelper.align(this);
            }
        }
        applyAnyRelativePositioning();
        performPostLayoutExpansionAndAlignmentOfChildren(rc);
    }
    
    public boolean getCanContainCharacterData() {
        return true;
    }
    
    /**
     * The early return tests the FO children, but measuring walks the formatted lines and blocks,
     * which feed their widths into mc. When nothing contributes, a content width of 100 is put in,
     * so the caller never gets a zero measurement from this block.
     */
    public void getLengthOfLongestLineForTableAutoFormat(MinContent mc) {
        if (_children == null || _children.size() < 1) {
            return;
        }
        for (Iterator childitr = _formatted_elements.iterator(); childitr.hasNext(); ) {
            BlockOrInlineLevelNode child = (BlockOrInlineLevelNode) childitr.next();
            if (child instanceof FOLine) {
                ((FOLine) child).getLengthOfLongestLineForTableAutoFormat(mc);
            } else if (child instanceof BlockLevelNode) {
                ((BlockLevelNode) child).getLengthOfLongestLineForTableAutoFormat(mc);
            }
        }
        // nothing measured
        if (mc.contentWidth == 0) {
            mc.contentWidth = 100;
        }
    }
    
    /**
     * Empties the list in place and keeps it allocated; a block that never had footnotes is left
     * with null.
     */
    public void clearFootnotes(){
        if(_footnotes != null){
            _footnotes.clear();
        }
    }
    /**
     * Hands every footnote to the region as an unpositioned footnote block but keeps them in this
     * block; clearFootnotes is a separate step. A null region or an empty list does nothing.
     */
    public void copyFootnotesToFootnoteRegion(RenderingContext rc, FORegion region){
        if(region != null){
            if(!GenericList.empty(_footnotes)){
                for(Iterator noteitr = _footnotes.iterator();noteitr.hasNext();){
                    FOFootnote note = (FOFootnote)noteitr.next();
                    region.addUnpositionedFootnoteBlock(note);
                }
            }
        }
    }
    
    /**
     * Mirrors copyFootnotesToFootnoteRegion for marginalia, again leaving this block's own list
     * untouched.
     */
    public void copyMarginaliaToMarginaliaRegion(RenderingContext rc, FORegion body_region) {
        if (body_region != null) {
            if (!GenericList.empty(_marginalia)) {
                for (Iterator noteitr = _marginalia.iterator();noteitr.hasNext();) {
                    FOMarginalia note = (FOMarginalia)noteitr.next();
                    body_region.addUnpositionedMarginaliaBlock(note);
                }
            }
        }
    }

    public int getWhitespaceTreatment() {return _whitespace_treatment;}
    
    public int getLinefeedTreatment() {return _linefeed_treatment;}
    
    /**
     * Turns three string properties, read by numeric id, into the integer codes that the getters
     * below return. Each code first gets a default, and the default is kept when the string
     * matches none of the listed values.
     */
    public void updateAfterAttributesSet(){
        _linefeed_treatment = 2;
        String spec = get(Ids.LINEFEED_TREATMENT).getString(this);
        if ("ignore".equals(spec)){
            _linefeed_treatment = 0;
        } else if ("preserve".equals(spec)){
            _linefeed_treatment = 1;
        } else if ("treat-as-zero-width-space".equals(spec)){
            Logger.getLogger().warning("treat-as-zero-width-space is not supported");
        }
        _whitespace_treatment = 4;
        spec = get(Ids.WHITE_SPACE_TREATMENT).getString(this);
        if ("ignore".equals(spec)){
            _whitespace_treatment = 0;
        } else if ("preserve".equals(spec)){
            _whitespace_treatment = 1;
        } else if ("ignore-if-before-linefeed".equals(spec)){
            _whitespace_treatment = 2;
        } else if ("ignore-if-after-linefeed".equals(spec)){
            _whitespace_treatment = 3;
        }
        _collapseWhitespace = 1;
        spec = get(Ids.WHITE_SPACE_COLLAPSE).getString(this);
        if ("false".equals(spec)){
            _collapseWhitespace = 2;
        }
    }
    
    public int getWhitespaceCollapse() {return _collapseWhitespace;}
    
    public IPDFWriter getWriter() {
        return PDFFOBlockWriter.instance();
    }
    
    /**
     * push comes before visit and pop runs whether or not the visitor has finished, so the
     * visitor's stack stays balanced. The visitor picks which tree it descends: the formatted
     * lines and blocks once layout has run, or the FO children otherwise.
     */
    public void accept(IVisitor visitor) {
        visitor.push(this);
        visitor.visit(this);
        
        if(!visitor.getFinished()) {
			if(visitor.getVisitFormattedElements()) {
				if(!GenericList.empty(_formatted_elements)) {
					_formatted_elements.accept(visitor);
				}
			}
			else {
				if(_children != null) {
					_children.accept(visitor);
				}
			}
        }
        
        visitor.pop();
    }
    
    public boolean getAllowsText() {
        return true;
    }
    
    /**
     * Partial-solution search is done by SolutionHelper, which sees this block only through
     * SolutionHelperAdaptor_FOBlock; splitImpl goes through the same kind of adaptor, so both see
     * the block the same way.
     */
    public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context) {
        SolutionHelper helper = new SolutionHelper();
        SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOBlock(this);
        helper.createPartialSolutionsForVerticalLayout(rc, stack, sol, context, ad);
    }
    
    /**
     * Moves into head the footnotes whose numbers appear among head's anchors, found by running
     * GetAllFootnoteIds over head. head's list is replaced by a new one whenever this block has
     * footnotes. The index only moves on when nothing was removed, because RemoveAt shifts later
     * items down. Example: footnotes 3,4,5 with anchors 3 and 5 leave 4 here and give head 3 and
     * 5.
     */
    public void fixFootnotesOnSplit(FOBlock head) {
        // move the footnotes whose anchors are in the head
        // from this block to the head
        if (!GenericList.empty(_footnotes)) {
            head._footnotes = new GenericList();
            GenericList anchorsInHead = new GenericList();
            IVisitor vis = new GetAllFootnoteIds(anchorsInHead);
            head.accept(vis);
            if (anchorsInHead.size() > 0) {
                for (int i = 0; i < _footnotes.size();) {
                    FOFootnote fn = (FOFootnote) _footnotes.get(i);
                    if (anchorsInHead.contains(fn.getFootnoteNumber())) {
                        head._footnotes.push_back(fn);
						_footnotes.RemoveAt(i);
                    } else {
                        i++;
                    }
                }
            }
        }
    }
    
    /**
     * Unlike add, this sets no parent and records no first-child number; it only appends a
     * non-null inline.
     */
    public void push_back(InlineLevelNode word) {
        if (word != null) {
            _children.push_back(word);
        }
    }
    
    
    /**
     * Spaces out the last formatted element if it is a line
     * and checks it for overflow.
     */
    public void spaceoutAndCheckOverflow(RenderingContext rc, AreaStack stack, boolean isLastLineInBlock) {
        if (!GenericList.empty(_formatted_elements)) {
            BlockOrInlineLevelNode node = (BlockOrInlineLevelNode) _formatted_elements.last();
            if (node instanceof FOLine) {
                FOLine line = (FOLine) node;
                line.spaceoutAndCheckOverflow(rc, isLastLineInBlock);
            }
        }
    }
    
    
    /**
     * If the last formatted element is a line, spaces it out as
     * the last line of the paragraph, marks it as terminated and
     * adds its height to the cumulative block progression dimension.
     */
    public void alignAndSpaceOutLastLineOfPara(RenderingContext rc, AreaStack stack){
        if (GenericList.empty(_formatted_elements)) {
            return;
        }
        
        BlockOrInlineLevelNode node = (BlockOrInlineLevelNode) _formatted_elements.last();
        if (!(node instanceof FOLine)) {
            return;
        }
        
        FOLine last = (FOLine) node;
        
        // The line is spaced out as a last line before being marked, and only then is its final
        // height added to the running cumulative total.
        last.spaceoutAndCheckOverflow(rc, true);
        last.setTerminatedByBlockLevelNode(true);
        cumulative_block_progression_dimension += last.allocation_block_progression_dimension;
    }
    
    /**
     * Returns the live list, not a copy, so callers that change it change this block's layout
     * state directly.
     */
    public GenericList getFormattedLinesAndBlocks(){
        return _formatted_elements;
    }
    
    /**
     * Same live list as getFormattedLinesAndBlocks; anything deleted through it is gone from the
     * block.
     */
    public GenericList getFormattedBlocksForDeletion(){
        return _formatted_elements;
    }
    
    /**
     * A line already in the list is not added again, so placing the same line twice leaves a
     * single entry.
     */
    public void push_back_formatted_element(FOLine line) {
        if (!_formatted_elements.contains(line)) {
            _formatted_elements.push_back(line);
        }
    }
    
    public void push_back_formatted_element(BlockLevelNode block) {
        if (!_formatted_elements.contains(block)) {
            _formatted_elements.push_back(block);
        }
    }
    
    public BlockOrInlineLevelNode firstLineOrBlock() {
        if (GenericList.empty(_formatted_elements)) {
            return null;
        }
        return (BlockOrInlineLevelNode) _formatted_elements.first();
    }
    
    /**
     * Removes the first formatted line or block and the children
     * of the FO tree that produced it. Returns the removed element,
     * or null if there was nothing to remove.
     */
    public BlockOrInlineLevelNode removeFirstLineOrBlockAndRemoveElementsFromFOTree() {
        if (GenericList.empty(_formatted_elements) || GenericList.empty(_children)) {
            return null;
        }
        
        BlockOrInlineLevelNode first = (BlockOrInlineLevelNode) _formatted_elements.remove_first();
        
        if (first instanceof BlockLevelNode) {
            removeFirstLineOrBlockAndRemoveElementsFromFOTree_block((BlockLevelNode) first);
        } else if (first instanceof FOLine) {
            removeFirstLineOrBlockAndRemoveElementsFromFOTree_line((FOLine) first);
        }
        
        return first;
    }
    
    /**
     * Looks for the block by reference among the direct children and drops every child up to and
     * including it. For example, children w1,w2,B,w3 with B at position 2 become w3 alone. If the
     * block is not a direct child, it is removed from inside a leading FOInline, and that inline
     * is dropped as well if it is left empty.
     */
    private void removeFirstLineOrBlockAndRemoveElementsFromFOTree_block(BlockLevelNode block) {
        int pos = 0;
        boolean found = false;
        for (; pos < _children.size(); pos++) {
            if (object.ReferenceEquals(block, _children.getAt(pos))) {
                found = true;
                break;
            }
        }
        
        if (found) {
            _children.remove_first(pos + 1);
            return;
        }
        
        if (!empty()) {
            // the block may be nested inside a leading inline
            ObjectWithAttributes first_child = (ObjectWithAttributes) _children.first();
            if (first_child instanceof FOInline) {
                FOInline inline = (FOInline) first_child;
                inline.removeRecursively(block);
                if (inline.empty()) {
                    _children.remove_first();
                }
            }
        }
    }
    
    /**
     * True when the lines left after the first accepted elements are too few to satisfy widows,
     * given that widows is nonzero. Example: widows 2 with 5 elements and 4 accepted leaves 1,
     * which is at most 2, so the answer is true if that line has real content. With 2 accepted, 3
     * remain and the answer is false. Any block in the remainder, or a remainder that is all empty
     * or linefeed-only lines, also gives false.
     */
    public boolean getRemainingLinesAreNotEnoughForWidows(int accepted) {
        if (GenericList.empty(_formatted_elements)) {
            return false;
        }
        if (accepted >= _formatted_elements.size()) {
            return false;
        }
        
        int widows = get(Ids.WIDOWS).getInteger(this);
        if (widows == 0) {
            return false;
        }
        
        if (_formatted_elements.size() - accepted > widows) {
            return false;
        }
        
        boolean found_non_empty_contents = false;
        
        for (int i = accepted; i < _formatted_elements.size(); i++) {
            BlockOrInlineLevelNode node = (BlockOrInlineLevelNode) _formatted_elements.getAt(i);
            if (!(node instanceof FOLine)) {
                return false;
            }
            
            FOLine line = (FOLine) node;
            if (!line.getContainsOnlyLineFeedsOrEmpty()) {
                found_non_empty_contents = true;
            }
        }
        
        if (!found_non_empty_contents) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Aligns and positions the words of every formatted line
     * which has not been aligned yet.
     */
    private void alignAllLines(RenderingContext rc, AreaStack stack) {
        if (GenericList.empty(_formatted_elements)) {
            return;
        }
        
        GenericList lines = _formatted_elements.subset(
                Selectors.line_selector);
        if (GenericList.empty(lines)) {
            return;
        }
        
        FOLine last = (FOLine) lines.last();
        
        for (Iterator lineitr = lines.iterator(); lineitr.hasNext();) {
            FOLine line = (FOLine) lineitr.next();
            if (line.getAligned()) {
                continue;
            }
            
            LineStackerFactory.make(rc, line);
            
            line.expandLeadersThenAlignThenPositionWords(rc,
                    content_inline_progression_dimension,
                    object.ReferenceEquals(line, last));
        }
    }
    
    public boolean getCanContainBlockLevelChildren() {
        return true;
    }
    
    public boolean getCanContainInlineLevelChildren() {
        return true;
    }
    
    private void removeRecursively(GenericList list, GenericList targets,
            int target_index) {
        if (GenericList.empty(targets)) {
            return;
        }
        if (target_index >= targets.size()) {
            return;
        }
        
        int pos = list.find(targets.get(target_index));
        if (pos == GenericList.NOT_FOUND) {
            return;
        }
        
        if ((target_index + 1) == targets.size()) {
            list.remove_first(pos + 1);
        } else {
            list.remove_first(pos);
            InlineLevelNode inline = (InlineLevelNode) list.first();
            removeRecursively(inline.getChildren(), targets, target_index + 1);
        }
    }
    
    public FOLine getActiveLine() {
        return _active_line;
    }
    
    public void setActiveLine(FOLine line) {
        _active_line = line;
    }
    
    /**
     * The order matters. Old results are cleared first so placement starts from an empty list, and
     * the active line is reset once placement ends. The last line is then spaced as the end of the
     * paragraph before alignAllLines positions words. Height is recalculated last, from the final
     * lines, unless it is locked. The result reports whether ChildPlacer placed all children.
     */
    public boolean positionChildElementsImpl(RenderingContext rc,AreaStack stack, int blockProgressionDimensionLimit, boolean discardOverflow,Spacing spacing){
        boolean fully_formatted = false;
        
        clearFormattedElements();
        
        fully_formatted = ChildPlacer.placeChildren(rc, stack, blockProgressionDimensionLimit, discardOverflow, spacing, _children, this);
        
        _active_line = null;
        
        if(getHasProperty(Ids.LAST_LINE_END_INDENT)){
            fixLastLineEndIndent(rc);
        }
        
        alignAndSpaceOutLastLineOfPara(rc, stack);
        alignAllLines(rc, stack);
        
        if (!getBPDLocked()) {
            recalcOwnBPD(rc);
        }
        
        return fully_formatted;
    }
    
    //
    // last-line-end-indent handling
    //
    private void fixLastLineEndIndent(RenderingContext rc) {
        if (!getHasProperty(Ids.LAST_LINE_END_INDENT)) {
            return;
        }
        
        int last_line_end_indent = get(Ids.LAST_LINE_END_INDENT).getMps(this);
        
        if (last_line_end_indent >= 0) {
            return;
        }
        
        if (GenericList.size(_formatted_elements) < 2) {
            return;
        }
        
        Object last_formatted_element = _formatted_elements.last();
        
        if (!(last_formatted_element instanceof FOLine)) {
            return;
        }
        
        FOLine last_line = (FOLine) last_formatted_element;
        
        int sum_of_words = last_line.getSumOfWords();
        
        if ((last_line.content_inline_progression_dimension + last_line_end_indent) > sum_of_words) {
            return;
        }
    }
    
    /**
     * Clears in place instead of replacing the list, so references already handed out by
     * getFormattedLinesAndBlocks still point at this block's list.
     */
    public void clearFormattedElements(){
        if (!GenericList.empty(_formatted_elements)) {
            _formatted_elements.clear();
        }
    }
    
    /**
     * Sets the space-after of the last formatted element and
     * recalculates this block's block progression dimension.
     */
    public void setSpaceAfterOnLastChild(RenderingContext rc, int requestedSpaceAfter) {
        if (GenericList.empty(_formatted_elements)) {
            return;
        }
        ObjectWithAttributes last = (ObjectWithAttributes) _formatted_elements.last();
        last.space_after = requestedSpaceAfter;
        recalcOwnBPD(rc);
    }
    
    /**
     * SolutionHelper carries out the split against the chosen solution through the same adaptor
     * that getPartialSolutionsImpl uses; the returned node is whatever the helper gives back.
     */
    public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, Solution best, GenericList regionUnpositionedBlocks) {
        SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOBlock(this);
        SolutionHelper helper = new SolutionHelper();
        BlockLevelNode result = helper.splitForVerticalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
        
        return result;
    }
    
    /**
     * Specified widths short-circuit everything else. Inline children share lines, so their total
     * word widths add up; block children each start their own lines, so only the widest counts.
     * Each child's longest word is widened by this block's inline borders and padding. Example:
     * longest words of 20 and 30 with 4 of padding give max(24,34)=34 when wrapping, and 24+34=58
     * with no-wrap, since the run cannot break.
     */
    public AutoData getCalculateAutoDataImpl(RenderingContext rc, int depth) {
        AutoData result = new AutoData();
        
        if (checkForSpecifiedWidths(result)) {
            return result;
        }
        
        boolean no_wrap = "no-wrap".equals(
                get(Ids.WRAP_OPTION).getSpecifiedWithUnits());
        
        for (Iterator childitr = _children.iterator(); childitr.hasNext();) {
            BlockOrInlineLevelNode child = (BlockOrInlineLevelNode) childitr.next();
            
            if (child instanceof InlineLevelNode) {
                AutoData child_data = child.getCalculateAutoDataImpl(rc, depth);
                int border_and_padding = getBorderAndPaddingInline();
                child_data.longest_word_mps += border_and_padding;
                
                if (child_data != null) {
                    result.all_words_mps += child_data.all_words_mps;
                    
                    if (no_wrap) {
                        result.longest_word_mps += child_data.longest_word_mps;
                    } else {
                        result.longest_word_mps =
                                Math.max(result.longest_word_mps,
                                child_data.longest_word_mps);
                    }
                    
                    result.maximum_width_specified =
                            Math.max(result.maximum_width_specified,
                            child_data.maximum_width_specified);
                    
                    result.minimum_width_specified =
                            Math.max(result.minimum_width_specified,
                            child_data.minimum_width_specified);
                }
            } else if (child instanceof BlockLevelNode) {
                AutoData child_data = child.getCalculateAutoDataImpl(rc, depth);
                int border_and_padding = getBorderAndPaddingInline();
                child_data.longest_word_mps += border_and_padding;
                
                if (child_data != null) {
                    result.all_words_mps =
                            Math.max(result.all_words_mps, child_data.all_words_mps);
                    
                    result.longest_word_mps =
                            Math.max(result.longest_word_mps, child_data.longest_word_mps);
                    
                    result.maximum_width_specified =
                            Math.max(result.maximum_width_specified,
                            child_data.maximum_width_specified);
                    
                    result.minimum_width_specified =
                            Math.max(result.minimum_width_specified,
                            child_data.minimum_width_specified);
                }
            }
        }
        
        return result;
    }
    
    /**
     * Applies bidi reordering to the formatted lines of this block.
     * Runs after the lines have been created, since only then is it
     * known which lines need it.
     */
    public void applyBidiToBlock(RenderingContext rc){
        
        if(GenericList.empty(_formatted_elements)){
            return;
        }
        
        boolean bidi_required = false;
        String writing_mode = get(Ids.WRITING_MODE).getSpecifiedWithUnits();
        
        if(writing_mode.equals("lr-tb")) {
            // Go through and search for a line which requires bidi
            for(Iterator childitr=_formatted_elements.iterator();childitr.hasNext();){
                BlockOrInlineLevelNode child =(BlockOrInlineLevelNode) childitr.next();
                if(child instanceof FOLine) {
                    FOLine line = (FOLine)child;
                    if(line.getRequiresBidi()) {
                        bidi_required = true;
                        break;
                    }
                }
            }
        } else {
            bidi_required = true;
        }
        
        if(!bidi_required) {
            return;
        }
        
        GenericList para = new GenericList();
        int bidi_start_embedding_level =
                BidiReferenceAlgorithm.EMBEDDING_LEVEL_LEFT_TO_RIGHT;
        if("rl-tb".equals(writing_mode)){
            bidi_start_embedding_level =
                    BidiReferenceAlgorithm.EMBEDDING_LEVEL_RIGHT_TO_LEFT;
        }
        
        GenericList new_formatted_elements = new GenericList();
        
        // consecutive lines form one paragraph; blocks separate paragraphs
        for(Iterator childitr=_formatted_elements.iterator();childitr.hasNext();){
            BlockOrInlineLevelNode child =(BlockOrInlineLevelNode) childitr.next();
            if (child instanceof FOLine) {
                para.push_back(child);
                continue;
            }
            
            if(!GenericList.empty(para)){
                bidiOnePara(rc,para,bidi_start_embedding_level,new_formatted_elements);
                para.clear();
            }
            
            new_formatted_elements.push_back(child);
        }
        
        if(!GenericList.empty(para)){
            bidiOnePara(rc,para,bidi_start_embedding_level,new_formatted_elements);
        }
        
        _formatted_elements.clear();
        _formatted_elements.add_range(new_formatted_elements);
    }
    
    /**
     * Plain linear scan; null gives false. Used to test whether a visual index is the start of a
     * new line.
     */
    private boolean arrayContains(int[] array, int value) {
        if(array == null) {
            return false;
        }
        
        for(int i=0;i<array.length;i++) {
            if(array[i] == value) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Runs the bidi algorithm over the letters of one paragraph of lines,
     * rebuilds the lines in visual order and appends them to
     * new_formatted_elements.
     */
    public void bidiOnePara(RenderingContext rc, GenericList lines_in_para,
            int bidi_start_embedding_level,GenericList new_formatted_elements){
        
        if(GenericList.empty(lines_in_para)){
            return;
        }
        
        if(lines_in_para.size() == 1){
            FOLine only_line = (FOLine)lines_in_para.get(0);
            if(only_line.getContainsOnlyLineFeedsOrEmpty()){
                new_formatted_elements.push_back(only_line);
                return;
            }
        }
        
        GenericList bidi_types = new GenericList();
        GenericList original_node = new GenericList();
        GenericList all_letters = new GenericList();
        
        GenericList line_endings = new GenericList();
        
        for(Iterator lineitr=lines_in_para.iterator();lineitr.hasNext();){
            FOLine line = (FOLine)lineitr.next();
            if(!line.empty()){
                for(Iterator worditr=line.getChildren().iterator();worditr.hasNext();){
                    BlockOrInlineLevelNode word = (BlockOrInlineLevelNode) worditr.next();
                    
                if(word instanceof PCDATA){
                    PCDATA pcdata = (PCDATA)word;
                    // collect the bidi types of all letters of the word
                    GenericList letters = pcdata.getChildren();
                    if(!GenericList.empty(letters)){
                        for(Iterator letteritr=letters.iterator();letteritr.hasNext();){
                            Letter letter = (Letter)letteritr.next();
                            // Each letter keeps a link to its word and that word's font size, so
                            // the rebuilt lines can put it back into the right word.
                            letter.original_word = word;
                            letter.font_size = pcdata.getFontSize();
                            bidi_types.push_back(letter.bidi_type);
                            all_letters.push_back(letter);
                        }
                    }
                } else {
                    // non-text nodes are represented by a placeholder letter of bidi type 19
                    bidi_types.push_back(19);
                    original_node.push_back(word);
                    
                    Letter letter = new Letter(0, 19);
                    letter.original_word = word;
                    all_letters.push_back(letter);
                }
                }
            }
        // A running total after each line, so letter counts of 5 and 3 give 5 then 8, and these
        // are the break points handed to getReordering.
        line_endings.push_back(bidi_types.size());
        }
        
        int[] bidiarray = new int[bidi_types.size()];
        for(int i=0;i<bidi_types.size();i++){
            bidiarray[i] = bidi_types.getInt(i);
        }
        
        Letter[] letterarray = new Letter[all_letters.size()];
        letterarray = (Letter[]) all_letters.ToArray(letterarray);
        int[] codearray = new int[letterarray.length];
        for(int i=0;i<letterarray.length;i++){
            codearray[i] = letterarray[i].code_point;
        }
        
        int[] linebreaks = new int[line_endings.size()];
        for(int i=0;i<line_endings.size();i++){
            linebreaks[i] = line_endings.getInt(i);
        }
        
        if(bidiarray.length == 0){
            return;
        }
        
        BidiReferenceAlgorithm bidi_ref_alg =
                new BidiReferenceAlgorithm(bidiarray,codearray,
                bidi_start_embedding_level);
        
        bidi_ref_alg.runAlgorithm();
        
        // getReordering works line by line using the cumulative break points, so no letter moves
        // from one line to another.
        int[] reorderring = bidi_ref_alg.getReordering(linebreaks);
        if(reorderring == null || reorderring.length == 0){
            return;
        }
        
        GenericList lines_created = new GenericList();
        
        BlockOrInlineLevelNode current_word = null;
        FOLine current_line = new FOLine(rc);
        current_line.setParent(this);
        
        int[] result_types = bidi_ref_alg.getResultTypes();
        
        GenericList used_pcdata_elements = new GenericList();
        
        for(int i=0;i<reorderring.length;i++){
            // A new line begins when the visual index equals a break point. With breaks 5 and 8
            // over 8 letters, index 5 starts the second line; 8 is never reached, and the final
            // line is pushed after the loop.
            if(arrayContains(linebreaks,i)){
                lines_created.push_back(current_line);
                current_line = new FOLine(rc);
                current_line.setParent(this);
                current_word = null;
            }
            
            // reorderring[i] is the logical index of the letter shown at visual position i;
            // control codes are skipped, so they never reach the rebuilt lines.
            Letter original_letter = letterarray[reorderring[i]];
            if(BidiControlCodes.getIsControlCode(original_letter.code_point)){
                // control codes are dropped
                continue;
            }
            
            // Mirroring is applied only to code points below CharacterProcessor.MAX_CHAR_VALUE,
            // since the value is narrowed to char for the mirror call.
            if(original_letter.code_point < CharacterProcessor.MAX_CHAR_VALUE){
                original_letter.code_point =
                        bidi_ref_alg.mirror(result_types,reorderring[i],
                        (char)original_letter.code_point);
            }
            
            BlockOrInlineLevelNode original_word = original_letter.original_word;
            if(original_word != null){
                // Non-text nodes go back into the line whole, at the position their placeholder
                // letter landed on.
                if(!(original_word instanceof PCDATA)){
                	current_word = original_word;
                	current_line.push_back(current_word);
                	current_word = null;
                }
                else
                {
                    PCDATA pcdata = (PCDATA)original_word;
                    // The first time a PCDATA is met in visual order, its old letters are cleared
                    // and it is added to the line being built. Later letters are appended to it,
                    // so a word keeps a single node, placed in the first rebuilt line where it
                    // appears.
                    if(!used_pcdata_elements.contains(pcdata)){
                        pcdata.clearchars();
                        used_pcdata_elements.push_back(pcdata);
                        current_line.push_back(pcdata);
                    }
                
                    current_word = original_word;
                    pcdata.push_back(original_letter);
                }
            }
        }
        
        lines_created.push_back(current_line);
        
        FOLine first = (FOLine)lines_in_para.first();
        int old_text_indent = first.getTextIndent();
        
        _formatted_elements.find(first);
        
        if(!GenericList.empty(lines_created)){
            FOLine last = (FOLine)lines_created.last();
            
            // Only the first rebuilt line takes the old first line's text indent; line i copies
            // area fields and colours from old line i when one exists. Each line is then stacked,
            // shaped unless DisableBIDIShaping is set, cleared of trailing spaces and aligned, and
            // only the final one is aligned as the paragraph's last line.
            for(int i=0;i<lines_created.size();i++){
                FOLine line = (FOLine)lines_created.getAt(i);
                
                if(i == 0){
                    line.setTextIndent(old_text_indent);
                }
                
                FOLine old_line = null;
                if(i < lines_in_para.size()){
                    old_line = (FOLine)lines_in_para.getAt(i);
                    line.setAreaFieldsAndColorsFrom((FOLine)lines_in_para.get(i),false,false);
                }
                
                line.setParent(this);
                new_formatted_elements.push_back(line);
                LineStackerFactory.make(rc, line);
                if(!rc.Settings.DisableBIDIShaping) {
                    shapeOneLine(rc,bidi_start_embedding_level,line);
                }
                
                line.deleteTrailingSpaces();
                line.expandLeadersThenAlignThenPositionWords(rc,
                        content_inline_progression_dimension,
                        object.ReferenceEquals(line, last));
                
            }
        }
    }
    
    /**
     * Shapes each word of the line which contains a letter
     * of bidi type 5.
     */
    private void shapeOneLine(RenderingContext rc, int bidi_start_embedding_level,
            FOLine line){
        
        
        if(line == null || line.empty()){
            return;
        }
        
        rc.getBidiTypeResolver();
        
        for(Iterator worditr=line.getChildren().iterator();worditr.hasNext();){
            InlineLevelNode word = (InlineLevelNode) worditr.next();
        
        if(word instanceof PCDATA) {
            PCDATA pcdata = (PCDATA)word;
            GenericList wordletters = pcdata.getChildren();
            if(!GenericList.empty(wordletters)){
                
                boolean shape_it = false;
                
                for(Iterator letteritr=wordletters.iterator();letteritr.hasNext();){
                    Letter letter = (Letter)letteritr.next();
                    
                    if(letter.bidi_type == 5){
                        shape_it = true;
                        break;
                    }
                }
                
                if(shape_it){
                    pcdata.shapeOneWord(rc, bidi_start_embedding_level);
                }
            }
        }
        }
    }
    
    // Removes from the FO tree the children which produced the given line.
    private void removeFirstLineOrBlockAndRemoveElementsFromFOTree_line(FOLine line){
        if (empty() || line.empty()){
            return;
        }
        
        if (line.getContainsOnlyStartMarkers()){
            return;
        }
        
        // if the last word of the line is a direct child, remove up to and including it
        InlineLevelNode last_word = (InlineLevelNode) line.getLastChild();
        int pos = _children.find(last_word);
        if (pos != GenericList.NOT_FOUND){
            _children.remove_first(pos + 1);
            return;
        }
        
        // if a block follows, remove everything before that block
        if ( ! GenericList.empty(_formatted_elements)){
            ObjectWithAttributes following = (ObjectWithAttributes) _formatted_elements.first();
            if (following instanceof BlockLevelNode){
                pos = _children.find(following);
                if (pos != GenericList.NOT_FOUND){
                    _children.remove_first(pos);
                }
                return;
            }
        }
        
        GenericList line_children = line.getChildren();
        if (GenericList.empty(line_children)){
            return;
        }
        
        // find the last word of the line which is not an inline start marker
        for (int index = line_children.size() - 1; index >= 0 && index < line_children.size(); index--){
            last_word = (InlineLevelNode) line_children.getAt(index);
            if (last_word instanceof InlineStartMarker){
                continue;
            }
            break;
        }
        
        if (last_word instanceof InlineStartMarker || last_word == null){
            return;
        }
        
        // locate the word inside the nested children
        boolean found = false;
        // WordFindingVisitor records the path of nested nodes from the top-level child down to the
        // word; the first top-level child in which it finds the word ends the search.
        WordFindingVisitor finder = new WordFindingVisitor(last_word);
        
        for (int child_pos = 0; child_pos < _children.size(); child_pos++){
            ObjectWithAttributes child = (ObjectWithAttributes) _children.getAt(child_pos);
            if (child instanceof IVisitable){
                IVisitable visable = (IVisitable) child;
                visable.accept(finder);
                if (finder.getFound()){
                    found = true;
                    break;
                }
            }
        }
        
        if (!found){
            return;
        }
        
        GenericList finder_stack = finder.getFoundStack();
        
        boolean finding = true;
        GenericList current_level_children = _children;
        int finder_stack_index = 0;
        
        InlineLevelNode iln = null;
        
        // at each level along the found path, drop the children before the path element
        while (finding && !GenericList.empty(current_level_children) && GenericList.size(finder_stack) > finder_stack_index){
            ObjectWithAttributes finder_stack_object = (ObjectWithAttributes) finder_stack.getAt(finder_stack_index);
            
            pos = current_level_children.find(finder_stack_object);
            if (pos == GenericList.NOT_FOUND){
                return;
            }
            
            // The trimmed tail is written back into the same list object, cleared and refilled,
            // instead of a new list being assigned, so the parent that owns this child list sees
            // the trimmed content.
            GenericList copy = new GenericList(current_level_children);
            copy = copy.tail(pos);
            
            current_level_children.clear();
            current_level_children.add_range_front(copy);
            
            if (GenericList.empty(current_level_children)){
                break;
            }
            
            ObjectWithAttributes front_child = (ObjectWithAttributes) copy.first();
            
            if ( ! (front_child instanceof InlineLevelNode)){
                break;
            }
            
            // only continue into inlines
            iln = (InlineLevelNode) front_child;
            
            current_level_children = iln.getChildren();
            
            finder_stack_index++;
        }
        
        return;
    }
    
    public boolean getStartAndEndIndentAppliesToThisElement(){
        return true;
    }
    
    /**
     * A single formatted line can never be split. With fewer formatted elements than widows plus
     * orphans, all of them lines, the answer is also false: with widows 2 and orphans 2, three
     * lines cannot split, while two lines and a block go on to the superclass check.
     */
    public boolean getCanBeSplitOneBlockAcross(RenderingContext rc, GetAreaContext childContext, int available){
        if (GenericList.size(_formatted_elements) == 1){
            ObjectWithAttributes only = (ObjectWithAttributes) _formatted_elements.first();
            if (only instanceof FOLine){
                return false;
            }
        }
        
        // fewer elements than widows + orphans, all of them lines: cannot split
        if (GenericList.size(_formatted_elements) < (getWidows() + getOrphans())){
            int line_count = 0;
            for (Iterator elementitr = _formatted_elements.iterator(); elementitr.hasNext();){
                ObjectWithAttributes element = (ObjectWithAttributes) elementitr.next();
                if (element instanceof FOLine){
                    line_count++;
                }
            }
            if (line_count == GenericList.size(_formatted_elements)){
                return false;
            }
        }
        
        return super.getCanBeSplitOneBlockAcross(rc, childContext, available);
    }
    
}
