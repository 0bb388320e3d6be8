/*
 * Classifies list items for a ListCounter, treating footnotes apart from all other objects.
 */
package ibex4.regions;

import ibex4.collections.ListCounter;
import ibex4.formattingobjects.FOFootnote;

public class CountLeadingElementsWhichAreNotFootnotes extends ListCounter {

    /**
     * Only a FOFootnote signals a break.
     */
    public boolean break_out(Object test) {
	if (test instanceof FOFootnote) {
	    return true;
	} else return false;
    }

    /**
     * Footnotes are left out of the total.
     */
    public boolean include_in_total(Object test) {
	if (test instanceof FOFootnote) {
	    return false;
	} else return true;
    }
}
