package ibex4.logical;

/**
 * A quick and dirty structure to contain a pair of integers representing the x and y co-ordinates of a point
 */
public class XY
{
    /** The horizontal offset of the point */
    public int ax;
    /** The vertical offset of the point */
    public int ay;

    public XY()
    {}

    public XY (XY rhs)
    {
        ax=rhs.ax;
        ay=rhs.ay;
    }

    /** Construct an XY with the specified x and y offsets */
    public XY(int argx, int argy)
    {
        ax=argx;
        ay=argy;
    }

    /** Adjust to the right and down by the specified amounts */
    public void offset(int dx, int dy)
    {
        ax += dx;
        ay += dy;
    }
}
