package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.interfaces.SupportsPartialSolutions;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

public class FOMarginaliaBody extends BlockWithBlockLevelChildren implements SupportsPartialSolutions
{
	public FOMarginaliaBody(RenderingContext rc)
	{
		super(rc);
	}
	
	/**
	 * 
	 * Method:  getDescriptionForErrorMessages		
	 * Access:  public 
	 * @return String	
	 */
	public String getDescriptionForErrorMessages(){
		return "marginalia-body";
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
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOMarginaliaBody(this);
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
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOMarginaliaBody(this);
		SolutionHelper helper = new SolutionHelper();
		return helper.splitForVerticalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
	}
}
