package ibex4.formattingobjects;

/**
 * This should have a small handful of functions and data members.
 */
public class StateSummary {

    private boolean _isFirstPageInPageSequence;
    private boolean _isLastPageInPageSequence;	
    private int _logical_page_number;
    private boolean _isBlankPage;
    private int _pagesAllocatedFromSequence = 0;

    public StateSummary() {
        _isBlankPage = false;
    }

    /**
     * Clears the first-page flag and counts one more allocated page.
     */
    public void updateForNewPageCreation() {
    	_isFirstPageInPageSequence = false;
    	_pagesAllocatedFromSequence += 1;
    }

    /**
     * Post-condition: Constantly increasing for any page sequence.
     */
    public int getPagesAllocatedFromSequence() {
    	return _pagesAllocatedFromSequence;
    }
    
    /**
     * @return True iff numbered as an odd page.
     */
    public boolean isOddPage() {
        return ((_logical_page_number % 2) != 0);
    }

    /**
    * @return True if page is the first page in page sequence.
    */
	public boolean isFirstPageInPageSequence() {
		return _isFirstPageInPageSequence;
	}

    /**
     * Return true iff the page being tested is the last one for for the
     * current page sequence.
     */
	public boolean isLastPageInPageSequence() {
		return _isLastPageInPageSequence;
	}

	/** Post Condition: Returns boolean representing whether or not current
	 * page is a blank page.
	 */
	public boolean isBlankPage() {
		return _isBlankPage;
	}

	public void setIsFirstPageInSequence(boolean isFirst) {
		_isFirstPageInPageSequence = isFirst;
	}

	public void setIsLastPageInSequence(boolean isLast) {
		_isLastPageInPageSequence = isLast;
	}

	public void setIsBlankPage(boolean isBlank) {
		_isBlankPage = isBlank;
	}

	public void setLogicalPageNumber(int value) {
		_logical_page_number = value;

	}
}
