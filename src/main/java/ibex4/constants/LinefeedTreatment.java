/*
 * Four keywords for a linefeed: keep it, drop it, or turn it into a space or a zero-width space.
 */
package ibex4.constants;

public class LinefeedTreatment {
    public final static String PRESERVE = "preserve";
    public final static String IGNORE = "ignore";
    public final static String TREAT_AS_SPACE = "treat-as-space";
    public final static String TREAT_AS_ZERO_WIDTH_SPACE = "treat-as-zero-width-space";
}
