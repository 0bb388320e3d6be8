/*
 * Text decoration keywords in on/off pairs for overline, underline and line-through; the class is
 * abstract and holds only constants.
 */
package ibex4.constants;

public abstract class Decorations {
    public final static String NO_OVERLINE = "no-overline";
    public final static String OVERLINE = "overline";
    public final static String NO_UNDERLINE = "no-underline";
    public final static String UNDERLINE = "underline";
    public final static String NO_LINE_THROUGH = "no-line-through";
    public final static String LINE_THROUGH = "line-through";
}
