package ibex4.formattingobjects;

import ibex4.constants.Ids;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/**
 * Conditional page master reference.
 */

public class ConditionalPageMasterReference extends ObjectWithAttributes {

    /** Creates a new instance of ConditionalPageMasterReference */
    public ConditionalPageMasterReference(RenderingContext rc) {
        super(rc);
    }

    /** Page summary is for the page about to be rendered.
     * @param acceptRestForAnyPage true if "rest" should be evoked for any page, whether
     * it is the first or not.
     */
    public boolean matches(StateSummary sum, boolean acceptRestForAnyPage) {
        String page_position = this.get(Ids.PAGE_POSITION).getString(this);
        String odd_or_even = this.get(Ids.ODD_OR_EVEN).getString(this);
        String blank = this.get(Ids.BLANK_OR_NOT_BLANK).getString(this);
        if (page_position != null && ! page_position.equals("any")) {
            if (page_position.equals("first")) {
                if (! sum.isFirstPageInPageSequence()) return false;
            }
            else if (page_position.equals("last")) {
                if (! sum.isLastPageInPageSequence()) return false;
            }
            else if (page_position.equals("rest")) {
                if (! acceptRestForAnyPage && (sum.isLastPageInPageSequence() || sum.isFirstPageInPageSequence())) {
                    return false;
                }
            }
        }
        if (odd_or_even != null && ! odd_or_even.equals("any")) {
            if (odd_or_even.equals("odd")) {
                if (! sum.isOddPage()) return false;
            }
            else if (odd_or_even.equals("even")) {
                if (sum.isOddPage()) return false;
            }
        }
        if (blank != null && ! blank.equals("any")) {
            if (blank.equals("blank")) {
                if (! sum.isBlankPage()) return false;
            }
            else if (blank.equals("not-blank")) {
                if (sum.isBlankPage()) return false;
            }
        }
        // a page position of "only" never matches here
        if ("only".equals(page_position)) return false;
        
        return true;
    }
}
