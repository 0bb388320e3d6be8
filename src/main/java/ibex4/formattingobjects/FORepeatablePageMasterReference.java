/*
 * Repeatable reference that returns the same master-reference name for every page. Its state goes
 * from 0 to 2 after the first advance, but both states give the same name. reset and
 * advancePageSequence also call the superclass.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.renderer.RenderingContext;

public class FORepeatablePageMasterReference extends PageMasterWithMaximumRepeats{

	public FORepeatablePageMasterReference(RenderingContext context) {
		super(context);
	}
	public void reset() {
		_state = 0; //initial;
		super.reset();
	}

	public String getCurrentSimplePageMasterName(StateSummary stateSummary) {
		switch (_state) {
		case 0: // initial
			_nextState = 2;
			return get(Ids.MASTER_REFERENCE).getString(this);
		}
		_nextState = 2;
		return get(Ids.MASTER_REFERENCE).getString(this);
	}
	public void advancePageSequence() {
		_state = _nextState;
		super.advancePageSequence();
	}

	/**
	 * Uses the specified value with units rather than the resolved string.
	 */
	public void getAllSinglePageMasterNames(GenericList names) {
		names.push_back(get(Ids.MASTER_REFERENCE).getSpecifiedWithUnits());
	}

	public int _state = 0;//state
	public int _nextState = 0;//state
}
