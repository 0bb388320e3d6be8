/*
 * Counts the pages produced from a page master and reports the subsequence completed once that
 * count reaches maximum-repeats. reset sets the count back to zero.
 */
package ibex4.formattingobjects;

import ibex4.constants.Ids;
import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public abstract class PageMasterWithMaximumRepeats extends Subsequence {

	private int _pagesDone;
	
	public PageMasterWithMaximumRepeats(RenderingContext rc) {
		super(rc);
	}
	
	/**
	 * With no maximum-repeats property this never completes. With a value of 3, it completes after
	 * the third advancePageSequence.
	 */
	public boolean getIsCompleted(StateSummary stateSummary) {
		if (getHasProperty(Ids.MAXIMUM_REPEATS)) {
			Property property = get(Ids.MAXIMUM_REPEATS);
			if (_pagesDone >= property.getInteger(this)) {
				return true;
			}
		}
		return false;
	}

	public void advancePageSequence() {
		_pagesDone++;
	}

	public void reset() {
		_pagesDone = 0;
	}
}
