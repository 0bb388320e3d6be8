package ibex4.constants;

/**
 * Provides constants for the values of retrieve-boundary-within-table on
 * fo:retrieve-marker.
 */
public class RetrieveBoundaryWithinTableConstants {
   public static final String TABLE = "table";
   public static final String TABLE_FRAGMENT = "table-fragment";
   public static final String PAGE = "page";
}
