/*
 * The two font weight keywords, normal and bold, as lowercase strings.
 */
package ibex4.constants;

public final class FontWeights
{
    public static String NORMAL = "normal";
    public static String BOLD = "bold";
}
