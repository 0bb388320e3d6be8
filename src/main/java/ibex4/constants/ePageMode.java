/*
 * Integer codes for a page mode: none 0, outlines 1, thumbs 2, fullscreen 3.
 */
package ibex4.constants;

public class ePageMode
{
    public static final int none = 0;
    public static final int outlines = 1;
    public static final int thumbs = 2;
    public static final int fullscreen = 3;
}
