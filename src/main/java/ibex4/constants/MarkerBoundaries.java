/*
 * Boundary keywords naming a whole document, a page or a page sequence.
 */
package ibex4.constants;

public class MarkerBoundaries {
    public final static String DOCUMENT = "document";
    public final static String PAGE = "page";
    public final static String PAGE_SEQUENCE = "page-sequence";
}
