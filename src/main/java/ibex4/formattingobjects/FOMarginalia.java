package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.interfaces.AReferenceArea;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

/**
 * FOMarginalia represents a footnote in a document.
 */
public class FOMarginalia extends BlockWithBlockLevelChildren
{
	/**
	 * 
	 * Method:  FOMarginalia		
	 * Access:  public 
	 * @param  rc RenderingContext	
	 */
	public FOMarginalia(RenderingContext rc) 
	{
		super(rc);
		_number = rc.getNextFootnoteSequence();
	}
	
	/**
	 * 
	 * Method:  setNumber		
	 * Access:  public 
	 * @param  number int	
	 * @return  void	
	 */
	public void setNumber(int number) {
		_number = number;
	}
	
	/**
	 * 
	 * Method:  getNumber		
	 * Access:  public 
	 * @return int	
	 */
	public int getNumber() {
		return _number;
	}
	
	/**
	 * 
	 * Method:  setClosestAncestorListBlock		
	 * Access:  public 
	 * @param  block FOListBlock	
	 * @return FOMarginalia	
	 */
	public FOMarginalia setClosestAncestorListBlock(FOListBlock block){
		_closest_ancestor_list_block = block;
		return this;
	}
	
	/**
	 * 
	 * Method:  getClosestAncestorListBlock		
	 * Access:  public 
	 * @return FOListBlock	
	 */
	public FOListBlock getClosestAncestorListBlock(){
		return _closest_ancestor_list_block;
	}
	
	/**
	 * 
	 * Method:  setAnchorHasBeenRendered		
	 * Access:  public 
	 * @param  arg boolean	
	 * @return  void	
	 */
	public void setAnchorHasBeenRendered(boolean arg){
		_anchorHasBeenRendered = arg;
	}
	
	/**
	 * 
	 * Method:  getAnchorHasBeenRendered		
	 * Access:  public 
	 * @return boolean	
	 */
	public boolean getAnchorHasBeenRendered(){
		return _anchorHasBeenRendered;
	}
	
	/**
	 * 
	 * Method:  setPendingFromPreviousPageFlag		
	 * Access:  public 
	 * @param  arg boolean	
	 * @return  void	
	 */
	public void setPendingFromPreviousPageFlag(boolean arg){
		_pending = arg;
	}
	
	/**
	 * 
	 * Method:  getPendingFromPreviousPage		
	 * Access:  public 
	 * @return boolean	
	 */
	public boolean getPendingFromPreviousPage(){
		return _pending;
	}
	
	/**
	 * 
	 * Method:  getMarginaliaNumber		
	 * Access:  public 
	 * @return int	
	 */
	public int getMarginaliaNumber(){
		return _number;
	}
	
	/**
	 * 
	 * Method:  setBody		
	 * Access:  public 
	 * @param  f FOMarginaliaBody	
	 * @return  void	
	 */
	public void setBody(FOMarginaliaBody f){
		super.add(f);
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
		if (this instanceof AReferenceArea){

		}
		applyAnyRelativePositioning();
		performPostLayoutExpansionAndAlignmentOfChildren(rc);
	}
	
	/**
	 * 
	 * Method:  getChildrenWhichWouldNeedToSplitForThisToSplit		
	 * Access:  public 
	 * @return GenericList	
	 */
	public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit()
	{
		if (empty()) {
			return null;
		}
		GenericList list = new GenericList();
		list.push_back(_children.first());
		return list;
	}
	
	/**
	 * 
	 * Method:  getDescriptionForErrorMessages		
	 * Access:  public 
	 * @return String	
	 */
	public String getDescriptionForErrorMessages() {
		return "footnote";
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
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOMarginalia(this);
		SolutionHelper helper = new SolutionHelper();
		helper.createPartialSolutionsForVerticalLayout(rc, stack, sol, context, ad);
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
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOMarginalia(this);
		SolutionHelper helper = new SolutionHelper();
		return helper.splitForVerticalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
	}
	
	/**
	 * Initially marked as not rendered.
	 */
	private boolean _anchorHasBeenRendered;
	private int _number;
	private boolean _pending;
	private FOListBlock _closest_ancestor_list_block;
}
