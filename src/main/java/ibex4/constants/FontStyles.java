/*
 * Font style keywords as lowercase strings, including backslant beside normal, italic and oblique.
 */
package ibex4.constants;

public final class FontStyles
{
    public static String BACKSLANT = "backslant";
    public static String NORMAL = "normal";
    public static String ITALIC = "italic";
    public static String OBLIQUE = "oblique";
}
