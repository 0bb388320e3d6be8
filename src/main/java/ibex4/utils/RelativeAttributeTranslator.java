package ibex4.utils;

/**
 * The RelativeAttributeTranslator maps relative property ids to
 * absolute ones for a writing mode.
 * 
 *
 */
	public  class RelativeAttributeTranslator {

	    private RelativeAttributeTranslator() {
	    }

	    /**
	     * Given a relative attribute and a writing mode, determine the
	     * absolute id.
	     * @param writingMode "lr-tb" etc.
	     * @param id relative attribute for which to search for equivalent id.
	     * @return id of the equivalent absolute id; for writing modes other than
	     * "lr-tb" and "rl-tb", returns the original id.
	     */
	    public static short findAbsoluteId(String writingMode, short id) {
	        if ("lr-tb".equals(writingMode)) {
	            return LeftToRightTopToBottomAttributeTranslator.findAbsoluteId(id);
		} else if ("rl-tb".equals(writingMode)) {
		    return RightToLeftTopToBottomAttributeTranslator.findAbsoluteId(id);   
		}
	        else {
	            return id;
	        }
	    }
	}
