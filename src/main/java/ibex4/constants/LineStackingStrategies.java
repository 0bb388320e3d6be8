/*
 * Keywords for the three line-stacking strategies.
 */
package ibex4.constants;

public class LineStackingStrategies {
    public final static String FONT_HEIGHT = "font-height";
    public final static String MAX_HEIGHT = "max-height";
    public final static String LINE_HEIGHT = "line-height";

    /**
     * The private constructor stops instances from being created.
     */
    private LineStackingStrategies() { }
}
