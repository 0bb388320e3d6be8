/*
 * Chooses the simple page master name for each page by walking an ordered list of subsequences
 * through a small state machine. getCurrentSimplePageMasterName writes the page number and blank
 * flag into a StateSummary, moves to the next subsequence when the current one reports completed,
 * and asks the current one for a name. advancePageSequence then commits the pending state and
 * advances that subsequence, so the two calls alternate for each page. The name last handed out is
 * kept and returned again once the subsequences run out.
 */
package ibex4.formattingobjects;

import ibex4.collections.GenericList;
import ibex4.exceptions.IbexException;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

public class  FOPageSequenceMaster extends AbstractPageMaster
{
	public FOPageSequenceMaster(RenderingContext context, String name)
	{
		super(context, name);
		reset();
	}
	/**
	 * Throws IbexException if no subsequence was added. On the first call (state 0) it takes the
	 * first subsequence and queues state 2. In state 2, a completed subsequence is replaced by the
	 * next one; if none is left, a severe message is logged and the state becomes 3. The completed
	 * subsequence then still fails the check below, so _lastName is returned.
	 */
	public String getCurrentSimplePageMasterName(int actual_page_number, boolean will_force_blank_page)
	{
		_stateSummary.setLogicalPageNumber(actual_page_number);
		_stateSummary.setIsBlankPage(will_force_blank_page);
		// A forced blank page is also marked as the last page of the sequence.
		if (will_force_blank_page)
		{
			_stateSummary.setIsLastPageInSequence(true);
		}
		if (_subsequences.size() == 0)
		{
			throw new IbexException("page-sequence-master has no sub-sequences");
		}
		switch (_state)
		{
			case 0:
				//initial;
				_iterator = _subsequences.iterator();
				// The size check above ensures next() has an element.
				_iterator.hasNext();
				_currentSequence = (Subsequence)_iterator.next();
				_nextState = 2; //push_next_subsequence;
				break;
			case 2: //push_next_subsequence:
				if (_currentSequence.getIsCompleted(_stateSummary))
				{
					if (_iterator.hasNext())
					{
						_currentSequence = (Subsequence)_iterator.next();
						break;
					}
					// we ran out of subsequences - the _lastName is returned
					Logger.getLogger().severe("Ran out of subsequences in  page-sequence-master '" + getName() + "'");
					_state = 3; //ran_out;
				}
				break;
			case 3: //ran_out:
				return _lastName;
			default:
				Logger.getLogger().severe("Unknown state in getCurrentSimplePageMaster()");
				_currentSequence = _lastSequence;
				break;
		}
		// The last non-null subsequence is remembered so that the fallback just below can reuse
		// it.
		if (_currentSequence != null)
		{
			_lastSequence = _currentSequence;
		}
		if (_currentSequence == null)
		{
			_currentSequence = _lastSequence;
		}
		if (_currentSequence == null || _currentSequence.getIsCompleted(_stateSummary))
		{
			return _lastName;
		}
		String masterName =
		_currentSequence.getCurrentSimplePageMasterName(_stateSummary);
		_lastName = masterName;
		return masterName;
	}
	/**
	 * Requires an earlier getCurrentSimplePageMasterName call to have set _currentSequence. In
	 * state 3 it does nothing; otherwise it commits the queued state (2 after the first page) and
	 * lets the subsequence advance its own state.
	 */
	public void advancePageSequence()
	{
		if (_state == 3) //ran_out
		{
			return;
		}
		_state = _nextState;
		_currentSequence.advancePageSequence();
	}
	/**
	 * Also called from the constructor, when _subsequences is still empty; the field initializers
	 * have already run by then, so the fields used here are not null.
	 */
	public void reset()
	{
		_state = 0; //initial;
		for(Iterator subitr = _subsequences.iterator(); subitr.hasNext();)
		{
			Subsequence sub = (Subsequence)subitr.next();
			sub.reset();
		}
		_stateSummary.setIsFirstPageInSequence(true);
		_stateSummary.setIsLastPageInSequence(false);
		_stateSummary.setIsBlankPage(false);
	}
	public void addSubsequence(Subsequence subsequence)
	{
		if (subsequence != null)
		{
			_subsequences.push_back(subsequence);
			subsequence.setContainer(this);
		}
	}
	public GenericList getAllSinglePageMasterNames()
	{
		GenericList names = new GenericList();
		if (!GenericList.empty(_subsequences))
		{
			for(Iterator subitr = _subsequences.iterator(); subitr.hasNext();)
			{
				Subsequence sub = (Subsequence)subitr.next();
				sub.getAllSinglePageMasterNames(names);
			}
		}
		return names;
	}
	/**
	 * Once layout has a current subsequence, only that one is consulted, and it must be an
	 * alternatives element to give a name. Before that, the first alternatives element that yields
	 * a name wins.
	 */
	public String getNameOfPagePositionLastLayout(boolean now_on_first_page) {
		if (GenericList.empty(_subsequences)) {
			return null;
		}
		if (_currentSequence != null) {
			if (_currentSequence instanceof FORepeatablePageMasterAlternatives) {
				FORepeatablePageMasterAlternatives rpma = (FORepeatablePageMasterAlternatives)_currentSequence;
				String name = rpma.getNameOfPagePositionLastLayout(now_on_first_page);
				if (name != null) {
					return name;
				}
			}
			return null;
		}
		for(Iterator subitr = _subsequences.iterator(); subitr.hasNext();)
		{
			Subsequence sub = (Subsequence)subitr.next();
			if (sub instanceof FORepeatablePageMasterAlternatives) {
				FORepeatablePageMasterAlternatives rpma = (FORepeatablePageMasterAlternatives)sub;
				String name = rpma.getNameOfPagePositionLastLayout(now_on_first_page);
				if (name != null) {
					return name;
				}
			}
		}
		return null;
	}

	/**
	 * Looks at every subsequence regardless of layout position and returns the first only-page
	 * name found.
	 */
	public String getNameOfPagePositionOnlyLayout() {
		if (GenericList.empty(_subsequences)) {
			return null;
		}
		for(Iterator subitr = _subsequences.iterator(); subitr.hasNext();)
		{
			Subsequence sub = (Subsequence)subitr.next();
			if (sub instanceof FORepeatablePageMasterAlternatives) {
				FORepeatablePageMasterAlternatives rpma = (FORepeatablePageMasterAlternatives)sub;
				String name = rpma.getNameOfPagePositionOnlyLayout();
				if (name != null) {
					return name;
				}
			}
		}
		return null;
	}
	/**
	 * Passed into each subsequence call, so page position flags are shared between this master and
	 * its subsequences.
	 */
	private StateSummary _stateSummary = new StateSummary();
	/**
	 * 0 initial, 2 push next subsequence, 3 ran out.
	 */
	private int _state;//state
	private int _nextState;
	private Subsequence _currentSequence;
	private Subsequence _lastSequence;
	private String _lastName;
	private GenericList _subsequences = new GenericList();
	private Iterator _iterator;
}
