/*
 * Subsequence that yields exactly one page. The first name request returns the master reference
 * and queues the completed state, which advancePageSequence then commits. After that
 * getIsCompleted is true and any further request throws. The state summary is updated even on the
 * call that throws.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.exceptions.IbexException;
import ibex4.renderer.RenderingContext;

public class FOSinglePageMasterReference extends Subsequence{
	public FOSinglePageMasterReference(RenderingContext context) {
		super(context);
	}
	public void reset() {
		_state = 0;//initial;
	}
	public boolean getIsCompleted(StateSummary stateSummary) {
		if (_state == 1) { // completed
			return true;
		}
		return false;
	}
	public String getCurrentSimplePageMasterName(StateSummary stateSummary) {
		stateSummary.updateForNewPageCreation();
		switch (_state) {
		case 0: //initial:
			_nextState = 1; //completed;
			return get(Ids.MASTER_REFERENCE).getString(this);
		default:
			throw new IbexException("SinglePageMasterReference::getCurrentSimplePageMasterName called more than once");
		}
	}
	public void advancePageSequence() {
		_state = _nextState;
	}

	public void getAllSinglePageMasterNames(GenericList names) {
		names.push_back(get(Ids.MASTER_REFERENCE).getSpecifiedWithUnits());
	}

	public int _state = 0;//state
	public int _nextState = 0;//state
}
