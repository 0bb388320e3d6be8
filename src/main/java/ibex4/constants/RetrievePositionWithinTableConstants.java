package ibex4.constants;

/**
 * Provides constants for the values of retrieve-position-within-table on
 * fo:retrieve-marker.
 */
public class RetrievePositionWithinTableConstants {

   public static final String FIRST_STARTING = "first-starting";
   public static final String FIRST_INCLUDING_CARRYOVER = "first-including-carryover";
   public static final String LAST_STARTING = "last-starting";
   public static final String LAST_ENDING = "last-ending";
}
