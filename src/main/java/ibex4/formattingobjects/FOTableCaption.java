/*
 * Caption block held by a table-and-caption container. It splits and offers partial page-break
 * solutions through the shared vertical-layout helper wrapped in its own adaptor. It also offers a
 * reset of its row-size expansion, which the container calls before stretching it to a row's
 * height.
 */
package ibex4.formattingobjects;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.SupportsPartialSolutions;
import ibex4.layout.Solution;
import ibex4.layout.SolutionHelper;
import ibex4.layout.SolutionHelperAdaptor;
import ibex4.regions.FORegion;
import ibex4.renderer.RenderingContext;
import ibex4.utils.GetAreaContext;

public class FOTableCaption extends BlockWithBlockLevelChildren
									implements SupportsPartialSolutions, AReferenceArea
	{
	public FOTableCaption(RenderingContext rc)
		{
		super(rc);
		}

	/**
	 * The container calls this right before expandInRowBPDTo when the caption sits beside the
	 * table.
	 */
	public void clearExpansionToRowSize()
		{
		_expansionToRowSize = 0;
		}
	
	public String getDescriptionForErrorMessages() {return "table-caption";}

	/**
	 * The split and partial-solution paths build identical adaptors, so a split follows the same
	 * vertical rules as the solutions it was chosen from.
	 */
	public BlockLevelNode splitImpl(RenderingContext rc, AreaStack stack, FORegion region, Solution best, GenericList regionUnpositionedBlocks)
		{
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOTableCaption(this);
		SolutionHelper helper = new SolutionHelper(); 
		return helper.splitForVerticalLayout(rc, stack, region, best, ad, regionUnpositionedBlocks);
		}

	
	public void getPartialSolutionsImpl(RenderingContext rc, AreaStack stack, Solution sol, GetAreaContext context)
		{
		SolutionHelperAdaptor ad = new SolutionHelperAdaptor_FOTableCaption(this);
		SolutionHelper helper = new SolutionHelper(); 
		helper.createPartialSolutionsForVerticalLayout(rc, stack, sol, context, ad);
		}

	public boolean getHeightPropertyAppliesToThisElement()
		{
		return true;
		}

	}
