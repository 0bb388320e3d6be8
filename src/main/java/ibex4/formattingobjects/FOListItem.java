package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.destinations.pdf.writers.PDFFOListItemWriter;
import ibex4.interfaces.AnFOWithMoreThanOneBlockHorizontally;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.interfaces.SupportsPartialSolutions;
import ibex4.layout.LayoutManager;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.layout.Spacing;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.DictionaryEntry;
import ibex4.utils.GetAreaContext;
import ibex4.utils.columnwidthcalcs.AutoData;

import java.util.Iterator;

import system.IEnumerable;

/**
 * An FOListItem represents a row in a List.
 */
public class FOListItem extends BlockLevelNode implements Cloneable, IPDFWritable, IVisitable, AnFOWithMoreThanOneBlockHorizontally, SupportsPartialSolutions, IEnumerable
{
	/**
	 * Constructs a new FOListItem
	 * @param rc Rendering context.
	 */
	public FOListItem(RenderingContext rc)
	{
		super(rc);
	}
	
	/**
	 * 
	 * Method:  clone		
	 * Access:  public 
	 * @return  Object	
	 */
	public Object clone() 
	{
		FOListItem clone = (FOListItem) super.clone();
		if (_copyCellsWhenCloning) {
			if (_label != null) {
				clone._label = (FOListItemLabel)_label.clone();
				clone._label.setParent(clone);
			}
			if (_body != null) {
				clone._body = (FOListItemBody)_body.clone();
				clone._body.setParent(clone);
			}
		}
		return clone;
	}
	
	/**
	 * 
	 * Method:  setLabel		
	 * Access:  public 
	 * @param  l FOListItemLabel	
	 * @return  void	
	 */
	public void setLabel(FOListItemLabel l) {
		_label = l;
		_label.setParent(this);
	}
	
	/**
	 * 
	 * Method:  getLabel		
	 * Access:  public 
	 * @return  FOListItemLabel	
	 */
	public FOListItemLabel getLabel() {
		return _label;
	}
	
	/**
	 * 
	 * Method:  setBody		
	 * Access:  public 
	 * @param  b FOListItemBody	
	 * @return  void	
	 */
	public void setBody(FOListItemBody b) {
		_body = b;
		_body.setParent(this);
	}
	
	/**
	 * 
	 * Method:  getBody		
	 * Access:  public 
	 * @return  FOListItemBody	
	 */
	public FOListItemBody getBody() {
		return _body;
	}
	
	/**
	 * 
	 * Method:  positionChildElementsImpl		
	 * Access:  public 
	 * @param  rc RenderingContext	
	 * @param  stack AreaStack	
	 * @param  blockProgressionDimensionLimit int	
	 * @param  discardOverflow boolean	
	 * @param  spacing Spacing	
	 * @return boolean	
	 */
	public boolean positionChildElementsImpl(RenderingContext rc, AreaStack stack,
    		// this indicates how large any anscestoral rectangle block areas were specified.
    		int blockProgressionDimensionLimit,
    		boolean discardOverflow,
    		Spacing spacing)
	{
		int cumulativeBlockProgressionDimension = 0;
		
		// we need a separate current_y for each child so that they can all be absolutely positioned
		// at the same location (we need all children of a list block to start at the same y-location.
		
		Spacing copy = (Spacing) spacing.clone();
		
		Spacing childSpacingLabel = spacing.spawnChild(_label);
		Spacing childSpacingBody = copy.spawnChild(_body);
		
		if (_label != null) {
			_label.calcTraits();
			LayoutManager.positionChildBlock(rc, stack, _label, cumulativeBlockProgressionDimension);
			_label.positionChildBlocks(rc, stack, _label.getBlockProgressionDimensionLimit(), _label.getDiscardOverflow(rc), childSpacingLabel);
		}
		
		if (_body != null) {
			_body.calcTraits();
			LayoutManager.positionChildBlock(rc, stack, _body, cumulativeBlockProgressionDimension);
			_body.positionChildBlocks(rc, stack, _body.getBlockProgressionDimensionLimit(), _body.getDiscardOverflow(rc), childSpacingBody);
		}
		
		// then absorb any further extra adjustment ...
		spacing.absorbSpaceAfterFromLastChild(rc, childSpacingLabel, childSpacingBody, _label, _body);
		
		recalcOwnBPD(rc);
		
		return true;
	}
	
	/**
	 * 
	 * Method:  getChildrenWhichWouldNeedToSplitForThisToSplit		
	 * Access:  public 
	 * @return GenericList	
	 */
	public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit()
	{
		GenericList values = new GenericList();
		if (_label != null) {
			values.push_back(_label);
		}
		if (_body != null) {
			values.push_back(_body);
		}
		return values;
	}
	
	/**
	 * 
	 * Method:  recalcOwnBPDAfterLockCheck		
	 * Access:  public 
	 * @param  rc RenderingContext	
	 * @return  void	
	 */
	public void recalcOwnBPDAfterLockCheck(RenderingContext rc)
	{
		// the children are in columns and hence do not stack vertically.
		int bodyHeight = 0;
		if (_body != null) {
			// space before and after elements are not really important but I will calculate them for completeness
			bodyHeight += _body.space_before;
			bodyHeight += _body.allocation_block_progression_dimension;
		}
		int labelHeight = 0;
		if (_label != null) {
			labelHeight += _label.space_before;
			labelHeight += _label.allocation_block_progression_dimension;
		}
		allocation_block_progression_dimension = getBordersAndPaddingBlockProgressionDimension();
		allocation_block_progression_dimension += Math.max(bodyHeight, labelHeight);
		
		setBlockProgressionDimensionIfSpecified(false);
	}
	
	/**
	 * 
	 * Method:  getWriter		
	 * Access:  public 
	 * @return IPDFWriter	
	 */
	public IPDFWriter getWriter()
	{
		return new PDFFOListItemWriter();
	}
		
	/**
	 * 
	 * Method:  performPostLayoutExpansionAndAlignment		
	 * Access:  public 
	 * @param  rc RenderingContext	
	 * @return  void	
	 */
	public void performPostLayoutExpansionAndAlignment(RenderingContext rc)
	{
		super.applyAnyRelativePositioning();
		if (_label != null) {
			_label.performPostLayoutExpansionAndAlignment(rc);
		}
		if (_body != null) {
			_body.performPostLayoutExpansionAndAlignment(rc);
		}
	}
	
	/**
	 * 
	 * Method:  accept		
	 * Access:  public 
	 * @param  visitor IVisitor	
	 * @return  void	
	 */
	public void accept(IVisitor visitor) {
        visitor.push(this);
        visitor.visit(this);
        if (!visitor.getFinished())
        {
            // Deal with children.
        	if (_label != null) {
        		_label.accept(visitor);
        	}
        	if (_body != null) {
        		_body.accept(visitor);
        	}
        }
        visitor.pop();
    }
	
	/**
	 * 
	 * Method:  getHorizontalChildren		
	 * Access:  public 
	 * @return GenericList	
	 */
	public GenericList getHorizontalChildren()
	{
		GenericList list = new GenericList();
    	if (_label != null) {
    		list.push_back(_label);
    	}
    	if (_body != null) {
    		list.push_back(_body);
    	}
    	return list;
	}
	
	/**
	 * 
	 * Method:  splitImpl		
	 * Access:  public 
	 * @param  rc RenderingContext	
	 * @param  stack AreaStack	
	 * @param  region FORegion	
	 * @param  best Solution	
	 * @param  regionUnpositionedBlocks GenericList	
	 * @return BlockLevelNode	
	 */
	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, Solution best, GenericList regionUnpositionedBlocks) 
	{
		// we are a special case because both our children can split
		// if any of them split then we (as a node) split
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOListItem(this);
		SolutionHelper solution_helper = new SolutionHelper();
		return solution_helper.splitForHorizontalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
	}
	
	/**
	 * 
	 * Method:  getPartialSolutionsImpl		
	 * Access:  public 
	 * @param  rc RenderingContext	
	 * @param  stack AreaStack	
	 * @param  sol Solution	
	 * @param  context GetAreaContext	
	 * @return  void	
	 */
	public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, 
			Solution sol, 
			GetAreaContext context) 
	{
		SolutionHelperAdaptor adaptor = new SolutionHelperAdaptor_FOListItem(this);
		SolutionHelper solution_helper = new SolutionHelper();
		solution_helper.createPartialSolutionsForHorizontalLayout(rc, stack, sol, context, adaptor);
	}
	
	/**
	 * 
	 * Method:  empty		
	 * Access:  public 
	 * @return boolean	
	 */
	public boolean empty() 
	{
		return (_label == null && _body == null);
	}
	
	/**
	 * 
	 * Method:  getChildElements		
	 * Access:  public 
	 * @return  GenericList	list
	 */
	public GenericList getChildElements() 
	{
		GenericList list = new GenericList(2);
		if (_label != null) {
			list.push_back(_label);
		}
		if (_body != null) {
			list.push_back(_body);
		}
		return list;
	}
	
	/**
	 * 
	 * Method:  allElementsCanBeSplit		
	 * Access:  public 
	 * @param  rc RenderingContext	
	 * @param  context GetAreaContext	
	 * @return boolean	
	 */
	public boolean allElementsCanBeSplit(RenderingContext rc, GetAreaContext context) 
	{
		if (context.getAtTopOfPage()) {
			return true;
		}
		if (_label != null && !_label.getCanBeSplit(rc, context)) {
			return false;
		}
		if (_body != null && !_body.getCanBeSplit(rc, context)) {
			return false;
		}
		return true;
	}
	
	/**
	 * 
	 * Method:  iterator		
	 * Access:  public 
	 * @return Iterator	
	 */
	public Iterator iterator() 
	{
		GenericList list = getChildElements();
		if (list != null) {
			return list.iterator();
		}
		return null;
	}
	
	/**
	 * 
	 * Method:  getDescriptionForErrorMessages		
	 * Access:  public 
	 * @return String	
	 */
	public String getDescriptionForErrorMessages() {
		return "list-item";
	}
	
	/**
	 * 
	 * Method:  getHasMoreThanOneBlockHorizontally		
	 * Access:  public 
	 * @return boolean	
	 */
	public boolean getHasMoreThanOneBlockHorizontally(){
		return true;
	}
	
	/**
	 * 
	 * Method:  getCalculateAutoDataImpl		
	 * Access:  public 
	 * @param  rc RenderingContext	
	 * @param  depth int	
	 * @return AutoData	
	 */
	public AutoData getCalculateAutoDataImpl(RenderingContext rc, int depth)
	{
		AutoData result = new AutoData();
		if (checkForSpecifiedWidths(result)) {
			return result;
		}
		
		// only 1 column can be spanned, but we put the children "order" into the map.
		GenericMap data_by_col = new GenericMap();
		
		GenericList subjects = new GenericList();
		if (_label != null) {
			subjects.push_back(_label);
		}
		if (_body != null) {
			subjects.push_back(_body);
		}
		
		Iterator childitr = subjects.iterator();
		while (childitr.hasNext()) {
			BlockOrInlineLevelNode child = (BlockOrInlineLevelNode)childitr.next();
			AutoData child_data = child.getCalculateAutoDataImpl(rc, depth);
			
			// hmm, do children of an FOListBlock inherit the border and padding from that?  I will add it mofos.
			int border_and_padding = getBorderAndPaddingInline();
			child_data.longest_word_mps += border_and_padding;
			
			if (child_data != null) {
				for (int column = 0; column <= 0; column++) {
					AutoData for_col = (AutoData)data_by_col.getObject(column);
					if (for_col == null) {
						for_col = new AutoData();
						data_by_col.setObject(column, for_col);
					}

					for_col.all_words_mps = Math.max(for_col.all_words_mps, child_data.all_words_mps);
					for_col.longest_word_mps = Math.max(for_col.longest_word_mps, child_data.longest_word_mps);
					for_col.maximum_width_specified = Math.max(for_col.maximum_width_specified, child_data.maximum_width_specified);
					for_col.minimum_width_specified = Math.max(for_col.minimum_width_specified, child_data.minimum_width_specified);
				}
			}
		}
		
		// once done, collate those columns...
		AutoData overall = new AutoData();
		Iterator entryitr = data_by_col.keySet().iterator();
		while (entryitr.hasNext()) {
			DictionaryEntry entry = new DictionaryEntry();
			entry.Key = entryitr.next();
			entry.Value = data_by_col.get(entry.Key);
			
			AutoData col_data = (AutoData)entry.Value;
			
			overall.all_words_mps += col_data.all_words_mps;
			overall.longest_word_mps += col_data.longest_word_mps;
			overall.maximum_width_specified += col_data.maximum_width_specified;
			overall.minimum_width_specified += col_data.minimum_width_specified;
		}
		
		return overall;
	}

	public boolean getStartAndEndIndentAppliesToThisElement()
	{
		return true;
	}
	
	private FOListItemLabel _label;
	private FOListItemBody _body;
	
	// internal hacky interlock for the cloning process only.
	public boolean _copyCellsWhenCloning;
}
