package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.renderer.RenderingContext;

/**
 * The current Spec for this has a choice between single-page-master-reference,
 * and cond-page-master-reference. So this is inherently abstract
 */
abstract public class Subsequence extends FONode
{
	
	private FOPageSequenceMaster _container;
	public Subsequence(RenderingContext rc) { super(rc); }
	
	public void setContainer(FOPageSequenceMaster containingPageSequenceMaster) {
		this._container = containingPageSequenceMaster;
	}
	
	public String getParentName() {
		return _container.getName();
	}
	
    /**
     * Return the name of the simple page master that is the current one for
     * creating the current logical page in the page sequence.
     */
	public abstract String getCurrentSimplePageMasterName(StateSummary state_summary);
    
	public abstract boolean getIsCompleted(StateSummary state_summary);
	
    /**
     * Re-set state info for a new page sequence.
     */
	public abstract void reset(); 
	
    /**
     * Update the state to the next page subsequence option.
     */
	public abstract void advancePageSequence(); 
	
	public abstract void getAllSinglePageMasterNames(GenericList names);

}
