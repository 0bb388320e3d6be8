/*
 * Integer codes for the document color space: DUNNO 0, RGB 1, CMYK 2.
 */
package ibex4.constants;

public class eDocumentColorSpace
{
    public static final int DUNNO = 0;
    public static final int RGB = 1;
    public static final int CMYK = 2;
}
