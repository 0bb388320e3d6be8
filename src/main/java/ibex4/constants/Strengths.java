/*
 * Fixes keep strengths as ints; ALWAYS and WIDOW_ORPHAN_LINK share 999999.
 */
package ibex4.constants;

public class Strengths {
   public static final int ALWAYS = 999999;
   public static final int WIDOW_ORPHAN_LINK = 999999;
   public static final int AUTO = 0;
}
