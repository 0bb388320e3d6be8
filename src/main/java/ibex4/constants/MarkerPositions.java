/*
 * Marker position keywords: first including carryover, first or last starting within the page, or
 * last ending within it.
 */
package ibex4.constants;

public class MarkerPositions {
    public final static String FIRST_INCLUDING_CARRYOVER = "first-including-carryover";
    public final static String LAST_STARTING_WITHIN_PAGE = "last-starting-within-page";
    public final static String FIRST_STARTING_WITHIN_PAGE = "first-starting-within-page";
    public final static String LAST_ENDING_WITHIN_PAGE = "last-ending-within-page";
}
