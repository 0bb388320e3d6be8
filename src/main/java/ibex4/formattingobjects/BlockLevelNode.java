/*
 * Shared layout behaviour for block-level formatting objects: whether a block can split across a
 * page or column, collecting partial layout solutions, splitting off a leading head, and applying
 * relative offsets and a specified inline size. getCanBeSplit and getPartialSolutions both first
 * give up when space-before or borders and padding exceed the remaining height away from the top
 * of a page, then derive a child context and test keep-together. split delegates to the subclass
 * splitImpl, then recalculates both parts' block sizes and drops borders on the split edges.
 * Subclasses supply the children to test, header and trailer sizes and the actual layout steps.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.exceptions.IbexException;
import ibex4.interfaces.AnFOWithMoreThanOneBlockHorizontally;
import ibex4.interfaces.AnObjectWhichCanBeSplit;
import ibex4.interfaces.AnObjectWithBorders;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.MinContent;
import ibex4.layout.Solution;
import ibex4.layout.Spacing;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;
import ibex4.regions.FORegion;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;
import ibex4.xml.XMLContext;

import java.util.Iterator;

public abstract class BlockLevelNode extends BlockOrInlineLevelNode
		implements AnObjectWithBorders, AnObjectWhichCanBeSplit, Cloneable, IVisitable
{

	/**
	 * Attribute map handed in by setIsChildOfSplitInline; an empty map until then.
	 */
	private GenericMap _creation_attributes = new GenericMap();
	private boolean _child_of_split_inline;
	/**
	 * Amount expandInRowBPDTo added to reach a row's height; stays 0 if the block never grew.
	 */
	protected int _expansionToRowSize;
	private boolean _startsNewColumn;
	/**
	 * Guards applyAnyRelativePositioning so a repeated call does not apply the offset again.
	 */
	private boolean _relativePosnApplied;

	public BlockLevelNode(RenderingContext rc)
	{
		super(rc);
	}

	/**
	 * Properties are created from the XML attributes during construction, so property lookups work
	 * as soon as the node exists.
	 */
	public BlockLevelNode(RenderingContext rc, XMLContext context, GenericMap attrs)
	{
		super(rc);
		createProperties(context, attrs);
	}

	@Override
	public Object clone()
	{
		BlockLevelNode clone = (BlockLevelNode) super.clone();
		return clone;
	}

	/**
	 * E.g. mps 100000 with a start value of 5000 and an end value of 3000 gives 92000.
	 */
	protected int subtractStartAndEnd(int mps, short startAttrId, short endAttrId)
	{
		int start = get(startAttrId).getMps(this);
		int end = get(endAttrId).getMps(this);
		mps -= start;
		mps -= end;
		return mps;
	}

	/**
	 * Start border-and-padding plus end border width plus end padding; e.g. 4000 + 1000 + 2000
	 * gives 7000.
	 */
	public int getBordersAndPaddingInlineProgressionDimension()
	{
		int start = getBorderAndPaddingStart();
		int pad = getPaddingEnd();
		start += getBorderWidthEnd();
		start += pad;
		return start;
	}

	protected int amountOfBlockPDPadding()
	{
		int start = getPaddingBefore() + getPaddingAfter();
		return start;
	}

	/**
	 * Walks up parents until one is flow or static content; throws IbexException if the root is
	 * passed without finding one.
	 */
	public AbstractFlowOrStaticContent getContainingFlowOrStaticContent()
	{
		ObjectWithAttributes parent = this.getParent();
		while ( ( parent != null ) && !( parent instanceof AbstractFlowOrStaticContent ) )
		{
			parent = parent.getParent();
		}
		if ( parent == null )
		{
			throw new IbexException("Cannot locate parent flow of block");
		}
		return (AbstractFlowOrStaticContent) parent;
	}

	/**
	 * Same walk, but only a flow ancestor ends it, so a block inside static content makes this
	 * throw.
	 */
	public FOFlow getContainingFlow()
	{
		ObjectWithAttributes parent = this.getParent();
		while ( ( parent != null ) && !( parent instanceof FOFlow ) )
		{
			parent = parent.getParent();
		}
		if ( parent == null )
		{
			throw new IbexException("Cannot locate parent flow of block");
		}
		return (FOFlow) parent;
	}

	/**
	 * E.g. content 200000 with 6000 of inline borders and padding gives 206000.
	 */
	public int expandContentWidthToGetBlockWidth(int contentWidth)
	{
		return contentWidth + getBorderAndPaddingInline();
	}

	public String getDescriptionForErrorMessages()
	{
		return "block";
	}

	/*
	 * True if the space before does not fit in the available height and we
	 * are not at the top of the page.
	 */
	private boolean getSpaceBeforeIsTooBig(GetAreaContext context)
	{
		if ( ( space_before > context.getMps() ) && !context.getAtTopOfPage() )
		{
			return true;
		}
		return false;
	}

	/**
	 * Same test as for space-before but on context.padding, which callers must set first.
	 */
	private boolean getPaddingIsTooBig(GetAreaContext context)
	{
		if ( ( context.padding > context.getMps() ) && !context.getAtTopOfPage() )
		{
			return true;
		}
		return false;
	}

	/**
	 * True only when keep-together applies for the child's available height, this is not the top
	 * of a page, and the whole allocated height exceeds that height, so the block cannot be kept
	 * together here.
	 */
	private boolean getKeepTogetherAndNotAtTopOfPage(RenderingContext rc, GetAreaContext context,
			GetAreaContext childContext)
	{
		// keep-together
		if ( getKeepTogetherInPageOrColumn(rc, childContext.getMps()) && !context.getAtTopOfPage()
				&& ( allocation_block_progression_dimension > childContext.getMps() ) )
		{
			return true;
		}
		return false;
	}

	/**
	 * Default never lets widows and orphans block a split.
	 */
	public boolean getWidowsAndOrphansPreventSplit(int widows, int orphans)
	{
		return false;
	}

	/**
	 * The default null makes getCanBeSplitOneBlockAcross answer false.
	 */
	protected GenericList getChildrenForSplitting()
	{
		return null;
	}

	/**
	 * Header and trailer heights are taken out of the child's available height in getCanBeSplit; 0
	 * reserves nothing.
	 */
	protected int getSizeOfHeader()
	{
		return 0;
	}

	protected int getSizeOfTrailer()
	{
		return 0;

	}

	public boolean getCanBeSplit(RenderingContext rc, GetAreaContext inputContext)
	{
		// Works on a copy so that setting padding below does not alter the caller's context.
		GetAreaContext context = new GetAreaContext(inputContext);
		if ( getSpaceBeforeIsTooBig(context) )
		{
			return false;
		}

		context.padding = getBordersAndPaddingBlockProgressionDimension();
		if ( getPaddingIsTooBig(context) )
		{
			return false;
		}
		// A block that fits whole counts as splittable; e.g. 40000 allocated against 50000
		// remaining returns true.
		if ( allocation_block_progression_dimension < context.getMps() )
		{
			return true;
		}
		// The child height is the parent's less this block's own allowances, then less header and
		// trailer.
		GetAreaContext child_context = new GetAreaContext(context);
		child_context.setChildContextMPSFromParentContext(context, this);
		child_context.reduceMpsBy(this.getSizeOfHeader());
		child_context.reduceMpsBy(this.getSizeOfTrailer());

		if ( getKeepTogetherAndNotAtTopOfPage(rc, context, child_context) )
		{
			return false;
		}
		// widows and orphans
		{
			int orphans = getOrphans();
			int widows = getWidows();
			if ( getWidowsAndOrphansPreventSplit(widows, orphans) )
			{
				return false;
			}
		}
		// Nothing left after header and trailer means no body content fits here.
		int available = child_context.getMps();
		if ( available <= 0 )
		{
			return false;
		}

		// Blocks with side-by-side children need every such child splittable; others test a
		// vertical run of children.
		if ( getHasMoreThanOneBlockHorizontally() )
		{
			return getCanBeSplitMoreThanOneBlockAcross(rc, child_context, available);
		}
		else
		{
			return getCanBeSplitOneBlockAcross(rc, child_context, available);
		}
	}

	/**
	 * Sums the first child's height and each next child's while the previous one keeps with next;
	 * if that chain is shorter than available, true. E.g. heights 10000, 20000, 30000 where only
	 * the first keeps with next give a chain of 30000, true with 35000 available. Otherwise each
	 * child named by getChildrenWhichWouldNeedToSplitForThisToSplit must itself be splittable; a
	 * null list or a child without the split interface gives false.
	 */
	public boolean getCanBeSplitOneBlockAcross(RenderingContext rc, GetAreaContext childContext, int available)
	{
		GenericList children = this.getChildrenForSplitting();
		if ( ( children == null ) || ( children.size() == 0 ) )
		{
			return false;
		}
		int heightOfKwnChildren = 0;
		Iterator childitr = children.iterator();
		boolean first = true;
		ObjectWithAttributes prev = null;
		while ( childitr.hasNext() )
		{
			ObjectWithAttributes child = (ObjectWithAttributes) childitr.next();
			if ( first )
			{
				heightOfKwnChildren += child.allocation_block_progression_dimension;
				first = false;
				prev = child;
			}
			else
			{
				// we can keep adding height of children providing
				// the keep-with-next chain is unbroken
				if ( !prev.getHasKeepWithNextWithinPageOrColumn() )
				{
					// A child without keep-with-next ends the chain, as what follows may go to the
					// next page.
					break;
				}
				else
				{
					heightOfKwnChildren += child.allocation_block_progression_dimension;
					prev = child;
				}
			}
		}

		if ( heightOfKwnChildren < available )
		{
			return true;
		}

		GenericList childrenWhichWouldNeedToSplitForThisToSplit = this
				.getChildrenWhichWouldNeedToSplitForThisToSplit();
		if ( childrenWhichWouldNeedToSplitForThisToSplit == null )
		{
			return false;
		}
		else
		{
			childitr = childrenWhichWouldNeedToSplitForThisToSplit.iterator();
			while ( childitr.hasNext() )
			{
				ObjectWithAttributes child = (ObjectWithAttributes) childitr.next();

				if ( child instanceof AnObjectWhichCanBeSplit )
				{
					AnObjectWhichCanBeSplit ano = (AnObjectWhichCanBeSplit) child;
					if ( !ano.getCanBeSplit(rc, childContext) )
					{
						return false;
					}
				}
				else
				{
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Casts this to the side-by-side interface, so it is only valid when
	 * getHasMoreThanOneBlockHorizontally is true. A null or empty child list counts as splittable;
	 * otherwise every horizontal child must split with the same child context.
	 */
	public boolean getCanBeSplitMoreThanOneBlockAcross(RenderingContext rc, GetAreaContext childContext, int available)
	{
		AnFOWithMoreThanOneBlockHorizontally itf = (AnFOWithMoreThanOneBlockHorizontally) this;
		GenericList cells = itf.getHorizontalChildren();
		if ( ( cells == null ) || ( cells.size() == 0 ) )
		{
			return true;
		}
		Iterator childitr = cells.iterator();
		while ( childitr.hasNext() )
		{
			ObjectWithAttributes child = (ObjectWithAttributes) childitr.next();
			if ( child instanceof AnObjectWhichCanBeSplit )
			{
				AnObjectWhichCanBeSplit ano = (AnObjectWhichCanBeSplit) child;
				if ( !ano.getCanBeSplit(rc, childContext) )
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Children whose splitting decides whether this block can split; null means it cannot.
	 */
	public abstract GenericList getChildrenWhichWouldNeedToSplitForThisToSplit();

	/**
	 * Applied to the head by split; clears a border with setBorder unless
	 * getRetainAfterBorderOnSplit is true.
	 */
	public void suppressBottomBorderOfLeadingPart()
	{
		if ( !this.getRetainAfterBorderOnSplit() )
		{
			setBorder(2, 0);
		}
	}

	public void suppressTopBorderOfTrailingPart()
	{
		if ( !this.getRetainBeforeBorderOnSplit() )
		{
			setBorder(0, 0);
		}
	}

	/**
	 * Prepares a new head part from the node being split: takes its parent, direction, area
	 * fields, colours, attributes, borders and markers, resets start encroachment and drops cached
	 * indents so they are worked out again for this part.
	 */
	public void initialiseHead(ObjectWithAttributes source)
	{
		if ( source != null )
		{
			setParent(source.getParent());
		}
		traits_rtl = source.traits_rtl;
		setAreaFieldsAndColorsFrom(source, false, true);
		appendAttributesFrom(source);
		start_encroachment = 0;
		invalidateIndentCaches();
		setBordersToCloneOf(source);
		// Contained floats move to the head rather than being shared: the source's reference is
		// set to null.
		if ( source._floats_contained_in_this_ref_area != null )
		{
			_floats_contained_in_this_ref_area = source._floats_contained_in_this_ref_area;
			source._floats_contained_in_this_ref_area = null;
		}
		moveMarkersFrom(source);
	}

	/**
	 * Left wins over right and top over bottom, and right and bottom are negated; e.g. right 5000
	 * with left auto gives a start offset of -5000. An auto or non-relative property returns
	 * without setting the done flag.
	 */
	protected void applyAnyRelativePositioning()
	{
		if ( _relativePosnApplied )
			return;

		Property rel = get(Ids.RELATIVE_POSITION);
		if ( rel.getIsAuto(this) )
		{
			return;
		}
		String specified = rel.getString(this);
		if ( !"relative".equals(specified) )
		{
			return;
		}
		Property left_prop = get(Ids.LEFT);
		Property top_prop = get(Ids.TOP);
		Property right_prop = get(Ids.RIGHT);
		Property bottom_prop = get(Ids.BOTTOM);
		int offset_start_edge = 0;
		int offset_before_edge = 0;
		if ( !left_prop.getIsAuto(this) )
		{
			offset_start_edge = left_prop.getMps(this);
		}
		else if ( !right_prop.getIsAuto(this) )
		{
			offset_start_edge = -right_prop.getMps(this);
		}
		if ( !top_prop.getIsAuto(this) )
		{
			offset_before_edge = top_prop.getMps(this);
		}
		else if ( !bottom_prop.getIsAuto(this) )
		{
			offset_before_edge = -bottom_prop.getMps(this);
		}
		offsetObject(offset_start_edge, offset_before_edge);
		_relativePosnApplied = true;
	}

	/**
	 * Default places nothing and reports full formatting; positionChildBlocks wraps the subclass
	 * version.
	 */
	public boolean positionChildElementsImpl(RenderingContext rc, AreaStack stack, int blockProgressionDimensionLimit,
			boolean discardOverflow, Spacing spacing)
	{
		return true;
	}

	public abstract void performPostLayoutExpansionAndAlignment(RenderingContext rc);

	/**
	 * Only widens: if the value plus inline borders and padding exceeds the current allocation,
	 * the allocation grows to it, capped by getMaxWidthFitsWithinParentWidth, and content width is
	 * rederived. E.g. 100000 + 4000 against 90000 gives 104000 if the parent allows it.
	 */
	private void setInlineProgressionDimensionIfSpecified_Optimum(boolean is_absolutely_positioned, Property opt_prop)
	{
		int optimum = opt_prop.getMps(this);
		optimum += getBorderAndPaddingInline();
		if ( allocation_inline_progression_dimension < optimum )
		{
			optimum = getMaxWidthFitsWithinParentWidth(is_absolutely_positioned, optimum);
			@SuppressWarnings("unused")
			int delta = optimum - allocation_inline_progression_dimension;
			allocation_inline_progression_dimension = optimum;
			content_inline_progression_dimension = allocation_inline_progression_dimension
					- getTotalBordersAndPaddingInlineDirection();
		}
	}

	/**
	 * Same widening rule applied to the value passed in from the second sub-property.
	 */
	private void setInlineProgressionDimensionIfSpecified_Minimum(boolean is_absolutely_positioned, Property opt_prop)
	{
		int optimum = opt_prop.getMps(this);
		optimum += getBorderAndPaddingInline();
		if ( allocation_inline_progression_dimension < optimum )
		{
			optimum = getMaxWidthFitsWithinParentWidth(is_absolutely_positioned, optimum);
			@SuppressWarnings("unused")
			int delta = optimum - allocation_inline_progression_dimension;
			allocation_inline_progression_dimension = optimum;
			content_inline_progression_dimension = allocation_inline_progression_dimension
					- getTotalBordersAndPaddingInlineDirection();
		}
	}

	/**
	 * Does nothing without an inline-progression-dimension property; uses the first sub-property
	 * when it is not auto, else the second one if that is not auto.
	 */
	protected void setInlineProgressionDimensionIfSpecified()
	{
		boolean is_absolutely_positioned = getIsAbsolutelyPositioned();
		Property opt_prop;
		if ( !getHasProperty(Ids.INLINE_PROGRESSION_DIMENSION) )
		{
			return;
		}
		Property ipd_prop = get(Ids.INLINE_PROGRESSION_DIMENSION);
		opt_prop = ipd_prop.get(283);
		if ( !opt_prop.getIsAuto(this) )
		{
			setInlineProgressionDimensionIfSpecified_Optimum(is_absolutely_positioned, opt_prop);
		}
		else
		{
			Property min_prop = ipd_prop.get(281);
			if ( !min_prop.getIsAuto(this) )
			{
				setInlineProgressionDimensionIfSpecified_Minimum(is_absolutely_positioned, min_prop);
			}
		}
	}

	public void setSpaceAfterOnLastChild(RenderingContext rc, int requestedSpaceAfter)
	{

	}

	/*
	 * Certain FOs which have TableCells as children should override this
	 * method
	 */
	public void getLengthOfLongestLineForTableAutoFormat(MinContent mc)
	{

	}

	public void updateAfterAttributesSet()
	{

	}

	public void setStartsNewColumn(boolean starts)
	{
		_startsNewColumn = starts;
	}

	public boolean startsNewColumn()
	{
		return _startsNewColumn;
	}

	/**
	 * Throws for any subclass that reaches getPartialSolutions without overriding this.
	 */
	public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context)
	{
		throw new IbexException("getPartialSolutionsImpl() not implemented for " + getClass().getName());
	}

	/**
	 * Adds this block's layout solutions to sol. Returns having added nothing when space-before or
	 * borders and padding are too big away from the top of a page, or when keep-together fails
	 * outside clipping. Padding is set on the caller's context itself here.
	 */
	public void getPartialSolutions(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context)
	{
		if ( getSpaceBeforeIsTooBig(context) )
			return;
		context.padding = getBordersAndPaddingBlockProgressionDimension();
		if ( getPaddingIsTooBig(context) )
			return;

		// NB by creating a new child context and always using that,
		// we avoid child elements messing up the scope of the context in
		// which they are called.
		GetAreaContext childContext = new GetAreaContext(context);
		// The child context's available height is derived from the parent context and this block.
		childContext.setChildContextMPSFromParentContext(context, this);

		// check keep-together
		if ( !context.clipping && getKeepTogetherAndNotAtTopOfPage(rc, context, childContext) )
			return;
		// A NormalFlowReferenceArea is not pushed; any other block stays on the area stack while
		// its implementation runs.
		boolean push = ( !( this instanceof NormalFlowReferenceArea ) );
		if ( push )
			stack.push(this);
		getPartialSolutionsImpl(rc, stack, sol, childContext);
		if ( push )
			stack.pop();
		// if nothing can be laid out, and if there is a space before
		// then warn the user, and redo without space-before.
		if ( ( sol.getSubSolutionCount() == 0 ) && context.getAtTopOfPage() && ( space_before > 0 ) )
		{
			// Retry at the top of a page with space-before forced to 0 so an oversized space
			// cannot leave the block unplaceable; space_before stays 0 on this node afterwards.
			// The value is divided by 1000 for the points figure in the message.
			String what = getDescriptionForErrorMessages();
			String warningtxt = what + " at " + this.getXMLLocation() + " with space before = " + ( space_before / 1000 )
					+ "pts is too big to fit on page, reducing space before to 0";
			Logger.getLogger().warning(warningtxt);
			childContext.setAtTopOfPage(true);
			space_before = 0;
			getPartialSolutionsImpl(rc, stack, sol, childContext);
		}
	}

	public abstract BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, Solution best,
			GenericList unpositionedBlocks);

	/**
	 * splitImpl detaches the head placed on targetPage. When a head comes back, both parts' block
	 * sizes are recalculated before the split-edge borders are suppressed; a null head leaves
	 * borders alone.
	 */
	public BlockLevelNode split(RenderingContext rc, AreaStack stack, FORegion targetPage, Solution best,
			GenericList unpositionedBlocks)
	{
		getHasBeenSplit();
		BlockLevelNode head = splitImpl(rc, stack, targetPage, best, unpositionedBlocks);
		setPart(3);
		if ( head != null )
		{
			head.recalcOwnBPD(rc);
			this.recalcOwnBPD(rc);
			head.suppressBottomBorderOfLeadingPart();
			this.suppressTopBorderOfTrailingPart();
		}
		return head;
	}

	/*
	 * Position child elements
	 */

	public boolean positionChildBlocks(RenderingContext rc, AreaStack stack, int blockProgressionDimensionLimit,
			boolean discardOverflow, Spacing spacing)
	{
		// Pushed for the whole call, with floats cleared and the running height reset to 0 so each
		// call starts fresh; the result says whether everything was formatted.
		stack.push(this);
		clearFloatsContainedInThisRefArea();
		cumulative_block_progression_dimension = 0;
		boolean fully_formatted = positionChildElementsImpl(rc, stack, blockProgressionDimensionLimit, discardOverflow,
				spacing);
		stack.pop();
		return fully_formatted;
	}

	/**
	 * Null when there are no children, else a new one-item list with the first child.
	 */
	protected GenericList getListWithFirstChildIfAny()
	{
		if ( empty() )
			return null;
		GenericList list = new GenericList();
		list.push_back(_children.first());
		return list;
	}

	/**
	 * Grows to the row's height unless the block has its own block-progression-dimension property.
	 * E.g. allocated 30000 in a 45000 row: 15000 is added to allocation and content and recorded;
	 * a shorter row changes nothing.
	 */
	public void expandInRowBPDTo(int min_bpd_Mps)
	{
		if ( getHasBPDProperty() )
		{
			return;
		}
		int delta = min_bpd_Mps - allocation_block_progression_dimension;
		if ( delta > 0 )
		{
			_expansionToRowSize = delta;
			allocation_block_progression_dimension += delta;
			content_block_progression_dimension += delta;
		}
	}

	/**
	 * The flag and the attribute map it came with are stored together.
	 */
	public void setIsChildOfSplitInline(boolean value, GenericMap creation_attributes)
	{
		this._child_of_split_inline = value;
		_creation_attributes = creation_attributes;
	}

	public boolean getIsChildOfSplitInline()
	{
		return _child_of_split_inline;
	}

	public GenericMap getCreationAttributes()
	{
		return _creation_attributes;
	}
}
