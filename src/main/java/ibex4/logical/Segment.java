/*
 * Describes one straight line between two absolute points, with a width and a colour, for output
 * by a PDFSegmentWriter. The absolute factories fill in every field.
 */
package ibex4.logical;

import ibex4.color.FOColour;
import ibex4.destinations.pdf.writers.PDFSegmentWriter;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.renderer.RenderingContext;

public class Segment extends GraphicObjectWithAttributes implements IPDFWritable
{
    public Segment(RenderingContext rc)
    {
        super(rc);
    }

    /**
     * Absolute start and end coordinates, used as given.
     */
    public int absoluteX1;
    public int absoluteY1;
    public int absoluteX2;
    public int absoluteY2;
    public int lineWidth;

    /**
     * The colour is stored in the inherited background_color field.
     */
    public static Segment absolute(RenderingContext rc, int x1, int y1, int x2, int y2, int lineWidth, FOColour color)
    {
        Segment s = new Segment(rc);
        s.background_color = color;
        s.absoluteX1 = x1;
        s.absoluteX2 = x2;
        s.absoluteY1 = y1;
        s.absoluteY2 = y2;
        s.lineWidth = lineWidth;
        return s;
    }
    /**
     * Copies the coordinates out of start and end, so later changes to those XY objects do not
     * affect the segment.
     */
    public static Segment absolute(RenderingContext rc, XY start, XY end, int lineWidth, FOColour c)
    {
        Segment s = Segment.absolute(rc, start.ax, start.ay, end.ax, end.ay, lineWidth, c);
        return s;
    }

    /**
     * Builds a new writer on every call.
     */
    public IPDFWriter getWriter()
    {
        return new PDFSegmentWriter();
    }
}
