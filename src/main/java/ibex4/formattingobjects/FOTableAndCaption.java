/*
 * Lays out a table together with an optional caption as one block, using the caption side chosen
 * in updateAfterAttributesSet to pick the positioning routine, the partial-solution adaptor and
 * the child order. Top and bottom layouts stack the two children with a running block-progression
 * offset. Left and right layouts place both children at offset 0 and push one of them sideways
 * through start or end encroachment. After positioning, recalcOwnBPD rebuilds this block's height
 * from the children, and post-layout alignment then shifts each child inline by the spare width.
 * Cloning, visiting and iteration all walk the two fields _caption and _table.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.constants.HorizontalAlignment;
import ibex4.constants.Ids;
import ibex4.destinations.pdf.writers.PDFFOTableAndCaptionWriter;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.IVisitor;
import ibex4.interfaces.SupportsPartialSolutions;
import ibex4.layout.LayoutManager;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.layout.Spacing;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

import java.util.Iterator;

import system.IEnumerable;

/**
 * Has one slot for a caption and one for a table; empty() reports true whenever the table slot is
 * null, even if a caption is set.
 */
public class FOTableAndCaption extends BlockWithBlockLevelChildren
		implements Cloneable, IPDFWritable, SupportsPartialSolutions, IEnumerable

	{
	
	/** clones the table and caption also */
	public Object clone()
		{
		// The clone starts with the same _caption and _table references as this object, so both
		// branches below replace them and the clone never shares children with the original.
		FOTableAndCaption clone = (FOTableAndCaption) super.clone();
		if (getCloneChildren())
			{
			if (_caption != null) 
				{ 
				clone._caption=(FOTableCaption) _caption.clone(); 
				// The copied child is reparented so it points at the clone rather than at the
				// original container.
				clone._caption.setParent(clone);	
				}
			if (_table != null) 
				{
				clone._table=(FOTable) _table.clone();
				clone._table.setParent(clone);
				}	
			}
		else
			{
			// A clone made without children starts with both slots empty; setCaption and setTable
			// set the parent if they are filled later.
			clone._caption = null;
			clone._table = null;
			}
		return clone;
		}
	
	// caption side: 1 = bottom, 2 = top, 3 = right, 4 = left
	private int _caption_side = 2;
	/**
	 * Optional caption; every setter and clone path that fills it also makes this container its
	 * parent.
	 */
	private FOTableCaption _caption;
	private FOTable _table;
	
	public FOTableCaption getCaption()
		{
		return _caption;
		}	
	public FOTable getTable()
		{
		return _table;
		}	

	/**
	 * Passing null clears the slot, and the parent is only set on a non-null child.
	 */
	public void setCaption(FOTableCaption caption)
		{
		_caption = caption;
		if (_caption != null) _caption.setParent(this);
		}
	public void setTable(FOTable table)
		{
		_table = table;
		if (_table != null) _table.setParent(this);
		}
	public FOTableAndCaption(RenderingContext rc)
		{
		super(rc);
		}

	public String getDescriptionForErrorMessages() {return "table-and-caption";}

	/**
	 * Height is the borders and padding plus, for each present child, its space-before,
	 * space-after and own block-progression dimension; e.g. 10 of borders and padding, a caption
	 * of 6+4+20 and a table of 0+0+100 give 140.
	 */
	public void recalcOwnBPDAfterLockCheck(RenderingContext rc)
		{
		// we need to override this to include the caption and table
		allocation_block_progression_dimension = getBordersAndPaddingBlockProgressionDimension();
		if (_caption != null)
			{
			allocation_block_progression_dimension += _caption.space_before;
			allocation_block_progression_dimension += _caption.space_after;
			allocation_block_progression_dimension += _caption.allocation_block_progression_dimension;
			}
		
		if (_table != null)
			{
			allocation_block_progression_dimension += _table.space_before;
			allocation_block_progression_dimension += _table.space_after;
			allocation_block_progression_dimension += _table.allocation_block_progression_dimension;
			}
		setBlockProgressionDimensionIfSpecified(false);
		}

	/**
	 * Resolves the child's space-before from the running Spacing, places the child at the given
	 * block offset, and lays out its own children with its own limit and overflow flag. It then
	 * folds the child's trailing space into spacing so the next sibling resolves against it.
	 */
	private void positionTableOrCaption(RenderingContext rc, BlockLevelNode tableOrCaption,
			AreaStack stack,
			int blockProgressionDimensionLimit,
			boolean discardOverflow,
			Spacing spacing, int cumulativeBlockProgressionDimension)
		{
		// A null child is a no-op, so callers may pass either slot without checking.
		if (tableOrCaption == null) return;
		tableOrCaption.calcTraits();
		// Must run before positioning, because space_before is taken from the resolved spacing
		// just computed.
		spacing.update(null, tableOrCaption, true);
		tableOrCaption.space_before = spacing.getResolvedSpace();
		LayoutManager.positionChildBlock(rc, stack, tableOrCaption, cumulativeBlockProgressionDimension);
		// The child gets its own Spacing spawned from this one, and that object is handed back
		// below to absorb the child's space-after.
		Spacing spacing_child = spacing.spawnChild(tableOrCaption);
		tableOrCaption.positionChildBlocks(rc, stack, tableOrCaption.getBlockProgressionDimensionLimit(), tableOrCaption.getDiscardOverflow(rc),spacing_child);
		// next, take the spacing object and transfer the space-after from the child
		spacing.absorbSpaceAfterFromLastChild(rc,spacing_child, tableOrCaption);
		}
	

	private void expandCellsToRowHeight() 
		{			
		// The target height leaves out this block's own borders and padding; e.g. an allocation of
		// 140 with 10 of borders and padding gives 130.
		int rowHeightWithNoSeparationAndNoPadding =	allocation_block_progression_dimension - this.getBordersAndPaddingBlockProgressionDimension();

		// if the caption is on the side, expand the caption & table to height of row
		if (getHasMoreThanOneBlockHorizontally())
			{
			if (_caption != null)
				{
				_caption.clearExpansionToRowSize();
				_caption.expandInRowBPDTo(rowHeightWithNoSeparationAndNoPadding);
				}
			if (_table != null)
				{
				_table._expansionToRowSize = 0;
				_table.expandInRowBPDTo(rowHeightWithNoSeparationAndNoPadding);
				}
			}
		}
	
	/**
	 * Relative positioning comes first. For side layouts both children are then stretched to the
	 * row height. Finally each present child is shifted inline by its spare width and recurses
	 * into its own post-layout step.
	 */
	public void performPostLayoutExpansionAndAlignment(RenderingContext rc)
		{
		super.applyAnyRelativePositioning(); // must happen first
		String specified = this.getTextAlignConsideringWritingMode();
		// The translated alignment is an integer code, and only the two values tested below move
		// anything.
		int horizontal = HorizontalAlignment.translate(rc, this, specified);
		int spaceToAlignIn = this.content_inline_progression_dimension;
		
		if (getHasMoreThanOneBlockHorizontally())
			{
			expandCellsToRowHeight();
			}

		int space;
		
		// horizontal alignment: 2 = right, 3 = centre
		if (_caption  != null)
			{
			// Worked example: content width 500 and caption width 300 leave 200 spare, so right
			// alignment shifts by 200, centre by 100, and any other code leaves it at 0.
			space = spaceToAlignIn - _caption.allocation_inline_progression_dimension;
			// A child as wide as or wider than the content area gets no shift, so a negative spare
			// never moves it backwards.
			if (space > 0)
				{
				if (horizontal == 2)
					{
					_caption.offsetObject(space,0);
					}
				else
					if (horizontal == 3)
						{
						_caption.offsetObject(space/2,0);
						}
				}
			// The child's own alignment runs after its offset has been applied.
			_caption.performPostLayoutExpansionAndAlignment(rc);
			}

		if (_table != null)
			{
			// The table's spare width is computed on its own, so the caption and the table can
			// receive different shifts.
			space = spaceToAlignIn - _table.allocation_inline_progression_dimension;
			if (space > 0)
				{
				if (horizontal == 2)
					{
					_table.offsetObject(space,0);
					}
				else
					if (horizontal == 3)
						{
						_table.offsetObject(space/2,0);
						}
				}
			_table.performPostLayoutExpansionAndAlignment(rc);

			}

		}

	/**
	 * so we can render this to PDF
	 */
	public IPDFWriter getWriter()
		{
		return new PDFFOTableAndCaptionWriter();
		}

	
	/**
	 * Only the table is offered for splitting, so a container holding just a caption returns null.
	 */
	protected GenericList getChildrenForSplitting()
		{
		if (_table == null) return null;
		GenericList list = new GenericList();
		list.push_back(_table);
		return list;
		}	

	/**
	 * Delegates to the same list, so callers see the table as the only child that must split.
	 */
	public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit()
		{
		return this.getChildrenForSplitting();
		}
	
	public int getCaptionSide()
		{
		return _caption_side;
		}

	/**
	 * With no property 196 the side is top (2), the initial value "before". "left" or "start" give 4,
	 * "right" or "end" give 3, and "top" or "before" give 2, while every other value falls to 1.
	 * It must run before positioning, makeAdaptor, iterator and
	 * getHasMoreThanOneBlockHorizontally, since all of them read the side.
	 */
	public void updateAfterAttributesSet()
		{
		if (!this.getHasProperty(Ids.CAPTION_SIDE))
			_caption_side = 2;
		else
			{
			String value = this.get(Ids.CAPTION_SIDE).getSpecifiedWithUnits();			
			if ("left".equals(value) || "start".equals(value)) 
				_caption_side = 4;
			else	
				if ("right".equals(value) || "end".equals(value)) 
					_caption_side = 3;
				else
					if ("top".equals(value) || "before".equals(value)) 
						_caption_side = 2;
					else
						if ("bottom".equals(value) || "after".equals(value)) 
							_caption_side = 1;
						else
							_caption_side = 1;
			}
		}

	/**
	 * Dispatches on the caption side, falling back to bottom for any unexpected value, then
	 * recomputes this block's height from the freshly positioned children; it always returns true.
	 */
	public boolean positionChildElementsImpl(RenderingContext rc,
			AreaStack stack,
			int blockProgressionDimensionLimit,
			boolean discardOverflow,
			Spacing spacing)
		{
		switch (_caption_side)
			{
			case 2 : this.positionChildBlocksImpl_top(rc, stack, blockProgressionDimensionLimit, discardOverflow, spacing); break;
			case 1 : this.positionChildBlocksImpl_bottom(rc, stack, blockProgressionDimensionLimit, discardOverflow, spacing); break;
			case 3 : this.positionChildBlocksImpl_right(rc, stack, blockProgressionDimensionLimit, discardOverflow, spacing); break;
			case 4 : this.positionChildBlocksImpl_left(rc, stack, blockProgressionDimensionLimit, discardOverflow, spacing); break;
			default :this.positionChildBlocksImpl_bottom(rc, stack, blockProgressionDimensionLimit, discardOverflow, spacing); break;
			}		
		recalcOwnBPD(rc);
		return true;
		}

	/**
	 * The caption sits at offset 0 and the table follows at the caption's height plus both its
	 * spaces.
	 */
	private void positionChildBlocksImpl_top(RenderingContext rc, AreaStack stack, int blockProgressionDimensionLimit, boolean discardOverflow, Spacing spacing)
		{
		int cumulativeBlockProgressionDimension = 0;
		if (_caption != null)
			{
			this.positionTableOrCaption(rc, _caption, stack, blockProgressionDimensionLimit, discardOverflow, spacing , cumulativeBlockProgressionDimension);
			// E.g. a caption of 20 with space-before 6 and space-after 4 puts the table at block
			// offset 30.
			cumulativeBlockProgressionDimension += _caption.allocation_block_progression_dimension+_caption.space_before+_caption.space_after;
			}
		if (_table != null)
			{
			this.positionTableOrCaption(rc, _table, stack, blockProgressionDimensionLimit, discardOverflow, spacing , cumulativeBlockProgressionDimension);
			}
		}		

	/**
	 * Mirrors the top layout: the table sits at offset 0 and the caption follows below the table's
	 * height plus its spaces.
	 */
	private void positionChildBlocksImpl_bottom(RenderingContext rc, AreaStack stack, int blockProgressionDimensionLimit, boolean discardOverflow, Spacing spacing)
		{
		int cumulativeBlockProgressionDimension = 0;
		if (_table != null)
			{
			this.positionTableOrCaption(rc, _table, stack, blockProgressionDimensionLimit, discardOverflow, spacing, cumulativeBlockProgressionDimension);
			cumulativeBlockProgressionDimension += _table.allocation_block_progression_dimension+_table.space_before+_table.space_after;
			}
		
		if (_caption != null)
			{
			this.positionTableOrCaption(rc, _caption, stack, blockProgressionDimensionLimit, discardOverflow, spacing , cumulativeBlockProgressionDimension);
			}
		}		

	/**
	 * updateAfterAttributesSet and the field's initial value only ever produce 1 to 4, so once the
	 * side is set one of these cases matches.
	 */
	private SolutionHelperAdaptor makeAdaptor()
		{
		SolutionHelperAdaptor ad = null;
		switch (_caption_side)
			{		
			case 2 : ad = new SolutionHelperAdaptor_FOTableAndCaption_top(this); break;
			case 1 : ad = new SolutionHelperAdaptor_FOTableAndCaption_bottom(this); break;
			case 3 : ad = new SolutionHelperAdaptor_FOTableAndCaption_right(this); break;
			case 4 : ad = new SolutionHelperAdaptor_FOTableAndCaption_left(this); break;
			}		
			return ad;
		}

	/**
	 * A fresh adaptor and helper are built on each call, and the adaptor decides whether the
	 * vertical or the horizontal algorithm runs.
	 */
	public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context)
		{
		SolutionHelperAdaptor adaptor = makeAdaptor();
		SolutionHelper solution_helper = new SolutionHelper();
		if (adaptor.getLayoutIsVertical())
			{			
			solution_helper.createPartialSolutionsForVerticalLayout(rc, stack, sol, context, adaptor);
			}
		else
			{
			solution_helper.createPartialSolutionsForHorizontalLayout(rc, stack, sol, context, adaptor);
			}
		}
	
	/**
	 * Uses the same adaptor choice as getPartialSolutionsImpl, so a split follows the layout its
	 * solutions were computed for.
	 */
	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, Solution best, GenericList regionUnpositionedBlocks)
		{
		SolutionHelperAdaptor adaptor = makeAdaptor();
		SolutionHelper solution_helper = new SolutionHelper();
		if (adaptor.getLayoutIsVertical())
			{			
			return solution_helper.splitForVerticalLayout(rc, stack, region, best, adaptor, regionUnpositionedBlocks);
			}
		return solution_helper.splitForHorizontalLayout(rc, stack, region, best, adaptor, regionUnpositionedBlocks);
		}

	
	public boolean empty() { return(_table == null); }

	/**
	 * With the caption on the left, the caption comes first; in every other case the table comes
	 * first, even when the caption is on top. A new list is built per call, so later slot changes
	 * do not affect an iterator already returned.
	 */
	public Iterator iterator()
		{
		GenericList kids = new GenericList();
		if (_caption_side == 4)
			{
			if (_caption != null) kids.push_back(_caption);
			if (_table != null) kids.push_back(_table);			
			}
		else
			{
			if (_table != null) kids.push_back(_table);			
			if (_caption != null) kids.push_back(_caption);
			}
		return kids.iterator();
		}

	/**
	 * the caption goes on the left, then the table to the right of it
	 * with its start encroachment set to the width of the caption
	 */
	private void positionChildBlocksImpl_left(RenderingContext rc, AreaStack stack, int blockProgressionDimensionLimit, boolean discardOverflow, Spacing spacing)
		{
		// Called for its side effect: if the caption lacks property 100, a default optimum width
		// is created on it before it is laid out.
		this.getCaptionWidth(rc);
		int caption_intrusion = 0;
		if (_caption != null)
			{
			positionTableOrCaption(rc, _caption, stack, blockProgressionDimensionLimit, discardOverflow, spacing,  0 );
			// Both children sit at block offset 0, and the table is pushed in by the caption's
			// laid-out width; e.g. a caption 150 wide starts the table 150 in.
			caption_intrusion = _caption.allocation_inline_progression_dimension;
			}
		if (_table != null)
			{			
			_table.start_encroachment = caption_intrusion;
			positionTableOrCaption(rc, _table, stack, blockProgressionDimensionLimit, discardOverflow, spacing,  0 );
			}
		}

	/**
	 * Returns 0 with no caption. An existing property is resolved against the caption; otherwise a
	 * default from rc.Settings.TableCaptionDefaultWidthPercentage is created on the caption and
	 * resolved against this container.
	 */
	private int getCaptionWidth(RenderingContext rc)
		{
		if (_caption == null) return 0;
		if (_caption.getHasProperty(Ids.INLINE_PROGRESSION_DIMENSION))
			return _caption.get(Ids.INLINE_PROGRESSION_DIMENSION).get(283).getMps(_caption);
		_caption.createCompoundProperty("inline-progression-dimension.optimum", rc.Settings.TableCaptionDefaultWidthPercentage);
		return _caption.get(Ids.INLINE_PROGRESSION_DIMENSION).get(283).getMps(this);
		}
	
	private void positionChildBlocksImpl_right(RenderingContext rc, AreaStack stack, int blockProgressionDimensionLimit, boolean discardOverflow, Spacing spacing)
		{
		// the table goes first with the caption width reserved at its end, then the caption to its right
		int table_intrusion = 0;
		int capwidth = getCaptionWidth(rc);
		if (_table != null)
			{
			// The caption is not laid out yet here, so the table reserves the width computed from
			// its property rather than from a laid-out size.
			_table.end_encroachment = capwidth;
			positionTableOrCaption(rc, _table, stack, blockProgressionDimensionLimit, discardOverflow, spacing,  0 );
			table_intrusion = _table.allocation_inline_progression_dimension;
			}
		if (_caption != null)
			{
			// The caption then starts at the table's laid-out width, beside it at block offset 0.
			_caption.start_encroachment = table_intrusion;
			positionTableOrCaption(rc, _caption, stack, blockProgressionDimensionLimit, discardOverflow, spacing,  0);
			}		
		}
	
	
	/**
	 * True for the left and right sides, which triggers row-height expansion during post-layout.
	 */
	public boolean getHasMoreThanOneBlockHorizontally()
		{
		return (_caption_side == 4 || _caption_side == 3);
		}
	
	/**
	 * The visitor is pushed before this node and popped after its children. The children are
	 * skipped if the visitor finishes on this node, and the caption is always visited before the
	 * table, whatever the side.
	 */
	public void accept(IVisitor visitor)
		{	    
		visitor.push(this);
	    visitor.visit(this);
	    if (! visitor.getFinished())
	    	{
	    	if (_caption != null) _caption.accept(visitor);
	    	if (_table != null) _table.accept(visitor);	    
	    	}
	    visitor.pop();
		}

	/** the start and end indents apply to this element */
	public boolean getStartAndEndIndentAppliesToThisElement()
		{
		return true;					
		}

	}
