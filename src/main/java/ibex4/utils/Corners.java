/*
 * Plain holder of sixteen ints: top, left, bottom and right for the inner, outer and middle edges,
 * plus four corner radii.
 */
package ibex4.utils;

public class Corners
{
    public int inner_top;
    public int inner_left;
    public int inner_bottom;
    public int inner_right;
    public int outer_top;
    public int outer_left;
    public int outer_bottom;
    public int outer_right;
    public int middle_top;
    public int middle_left;
    public int middle_bottom;
    public int middle_right;
    public int radius_top_left;
    public int radius_top_right;
    public int radius_bottom_left;
    public int radius_bottom_right;
}
