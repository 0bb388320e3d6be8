/*
 * Lists the scaling keywords; the fields are not final, so javac does not inline them.
 */
package ibex4.constants;

public abstract class ScalingConstants {
   public static String SCALE_TO_FIT       = "scale-to-fit";
   public static String SCALE_DOWN_TO_FIT  = "scale-down-to-fit";
   public static String SCALE_UP_TO_FIT    = "scale-up-to-fit";
}
