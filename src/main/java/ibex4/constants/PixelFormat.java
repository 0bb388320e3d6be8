/*
 * Ten pixel format codes numbered 0 to 9. The values are plain identifiers, not bit depths:
 * Format24bppRgb is 7 and Format32bppArgb is 5, and no name's bit count equals its value.
 */
package ibex4.constants;

public class PixelFormat {
    public final static int Format8bppIndexed = 0;
    public final static int Format4bppIndexed = 1;
    public final static int Format1bppIndexed = 2;
    public final static int Format16bppGrayScale = 3;
    public final static int Format16bppRgb555 = 4;
    public final static int Format32bppArgb = 5;
    public final static int Format32bppRgb = 6;
    public final static int Format24bppRgb = 7;
    public final static int Format16bppRgb565 = 8;
    public final static int Format32bppPArgb = 9;
}
