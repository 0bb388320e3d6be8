/*
 * Records a drawing path as two parallel lists: path components in _instructions and their integer
 * arguments in _parms. MOVE_TO and LINE_TO each add two parameters and SET_WIDTH adds one, in call
 * order. A reader walks the instructions and calls getParam once per expected argument. _atX/_atY
 * track the current point for lineX, lineY and the re-positioning that follows a colour change.
 * When the stroke or fill colour changes, the pending drawing is stroked or filled first and the
 * pen is moved back to the current point.
 */
package ibex4.logical;

import ibex4.collections.GenericList;
import ibex4.color.FOColour;
import ibex4.destinations.pdf.writers.PDFPathWriter;
import ibex4.interfaces.IPDFWriter;
import ibex4.pathcomponents.CurveTo;
import ibex4.pathcomponents.LineTo;
import ibex4.pathcomponents.MoveTo;
import ibex4.pathcomponents.Rect;
import ibex4.pathcomponents.SetFillColor;
import ibex4.pathcomponents.SetWidth;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.IntHelper;

/**
 * PointPath contains lists of instructions and their parameters
 *
 * A list of points related to a path.  The reason for Points being
 * contained in their own class is because a path is of indeterminate
 * size. The instructions and their integer parameters are stored in
 * two separate lists.
 *
 */
public class PointPath extends GraphicObjectWithAttributes
{
    public PointPath           (RenderingContext rc)
    {
        super(rc);
    }

    /**
     * Current point; moveTo, lineTo, lineX, lineY and curveTo update it, rect does not.
     */
    private int             _atX;
    private int             _atY;
    /**
     * Starts at 0, so setWidth(0) on a new path records nothing.
     */
    private int             _prevailingWidth;
    /**
     * Null until the first colour is set; a null value means there is nothing earlier to stroke or
     * fill.
     */
    private FOColour         _prevailing_stroke_color;
    private FOColour         _prevailing_fill_color;
    /**
     * Components that take arguments rely on their values being at the matching position in
     * _parms, so the two lists must be appended together.
     */
    private GenericList _instructions = new GenericList();
    private GenericList _parms        = new GenericList();
    /**
     * Read cursor for getParam; it only advances.
     */
    private int              _read_index;

    /**
     * Appends an argument with no instruction, so the caller must keep it aligned with the
     * instruction it belongs to.
     */
    public void push (int param)
    {
        _parms.push_back (param);
    }

    /**
     * Returns parameters in the order they were pushed, one per call.
     */
    public int getParam()
    {
        int value = IntHelper.intFromObject(_parms.get(_read_index));
        _read_index++;
        return value;
    }

    public int getPrevailingWidth()
    {
        return _prevailingWidth;
    }

    /** After emitting a stroke or fill it is necessary to issue
     * a moveTo() with the last location. This routine finds the last
     * location and injects the cycling components to do the re-location
     */
    private void moveToLastLocation()
    {
        int parm_index=_parms.size()-1;
        LineTo last_line_to = null;

        // The backward scan only decides whether any LineTo has been recorded; MoveTo and SetWidth
        // entries are stepped over and the scan stops at the most recent LineTo.
        for (int i=_instructions.size()-1; i>=0; i--)
        {
            // these line up with instuction.add calls
            if (_instructions.get(i) instanceof MoveTo)
            {
                parm_index -= 2; // moveTo pushes two parms (x/y)
            }
            else if (_instructions.get(i) instanceof SetWidth)
            {
                parm_index -= 1; // setWidth pushes one parm
            }
            else if (_instructions.get(i) instanceof LineTo)
            {
                last_line_to = (LineTo)_instructions.get(i);
                break;
            }
        }

        // With no LineTo, for example after only a moveTo, nothing is added.
        if (last_line_to != null)
        {
            // The coordinates come from _atX/_atY; both are pushed so the MOVE_TO keeps the lists
            // aligned.
            _instructions.push_back(StaticPathComponents.MOVE_TO);
            int last_y = _atY;
            parm_index--;
            int last_x = _atX;

            _parms.push_back (last_x);
            _parms.push_back (last_y);
        }
    }

    /**
     * The same colour again records nothing. The first colour only adds a SetStrokingColor. A
     * change, such as red to blue, adds STROKE, then MOVE_TO to the current point when a LineTo
     * exists, then the blue SetStrokingColor.
     */
    public PointPath setStrokingColor(RenderingContext rc,
                                      FOColour            color)
    {
        if (_prevailing_stroke_color==null || !_prevailing_stroke_color.equals(color))
        {
            if (_prevailing_stroke_color != null)
            {
                _instructions.push_back(StaticPathComponents.STROKE);
                moveToLastLocation();
            }

            //TODO:
            // make a TrueColor SetStrokingColor into a PDF primitive
            // and simplify this
            _instructions.push_back(rc.getPathComponentFactory().getSetStrokingColor(color));
            _prevailing_stroke_color = color;
        }
        return this;
    }

    /**
     * Same rules as setStrokingColor, but it closes the previous colour with FILL and builds a
     * SetFillColor directly.
     */
    public PointPath setFillColor(FOColour color)
    {
        if (_prevailing_fill_color == null || !_prevailing_fill_color.equals(color))
        {
            if (_prevailing_fill_color != null)
            {
                _instructions.push_back(StaticPathComponents.FILL);
                moveToLastLocation();
            }

            _instructions.push_back(new SetFillColor(color));
            _prevailing_fill_color = color;
        }

        return this;
    }

    private boolean _extendable;
    private int _extensionX;
    private int _extensionY;

    /**
     * Arms a one-shot extension; the coordinates are used only when extend is called.
     */
    public void setExtensionPoint (int ax, int ay)
    {
        _extensionX = ax;
        _extensionY = ay;
        _extendable = true;
    }

    /**
     * Only the first call after setExtensionPoint adds the lineTo. Later calls do nothing until
     * the point is set again.
     */
    public void extend ()
    {
        if ( _extendable )
        {
            _extendable = false;
            lineTo (_extensionX, _extensionY);
        }
    }

    public PointPath closeSubPath ()
    {
        _instructions.push_back (StaticPathComponents.CLOSESUBPATH);
        return this;
    }

    /**
     * Records SET_WIDTH and its one parameter only when the width differs from the last one set.
     */
    public PointPath setWidth (int width)
    {
        if (width != _prevailingWidth)
        {
            _prevailingWidth = width;
            _instructions.push_back (StaticPathComponents.SET_WIDTH);
            _parms.push_back (width);
        }

        return this;
    }

    public PointPath moveTo (int ax, int ay)
    {
        _instructions.push_back (StaticPathComponents.MOVE_TO);
        _parms.push_back (ax);
        _parms.push_back (ay);
        _atX = ax;
        _atY = ay;
        return this;
    }

    /**
     * The Rect is built with top before left. No parameters are pushed and the current point stays
     * the same.
     */
    public PointPath rect (int left, int top, int width, int height)
    {
        _instructions.push_back (new Rect(top, left, width, height));
        return this;
    }

    public PointPath moveTo (XY pos)
    {
        _instructions.push_back (StaticPathComponents.MOVE_TO);
        _parms.push_back (pos.ax);
        _parms.push_back (pos.ay);
        _atX = pos.ax;
        _atY = pos.ay;
        return this;
    }

    public PointPath lineTo (int ax, int ay)
    {
        _instructions.push_back (StaticPathComponents.LINE_TO);
        _parms.push_back (ax);
        _parms.push_back (ay);
        _atX = ax;
        _atY = ay;
        return this;
    }

    /**
     * Draws horizontally: the new x comes with the current y, and only _atX changes.
     */
    public PointPath lineX (int ax)
    {
        _instructions.push_back (StaticPathComponents.LINE_TO);
        _parms.push_back (ax);
        _parms.push_back (_atY);
        _atX = ax;
        return this;
    }

    /**
     * Draws vertically with the current x, changing only _atY.
     */
    public PointPath lineY (int ay)
    {
        _instructions.push_back (StaticPathComponents.LINE_TO);
        _parms.push_back (_atX);
        _parms.push_back (ay);
        _atY = ay;
        return this;
    }

    public PointPath clip ()
    {
        _instructions.push_back (StaticPathComponents.CLIP);
        return this;
    }

    public PointPath clipNoEnd ()
    {
        _instructions.push_back (StaticPathComponents.CLIP_NO_END);
        return this;
    }

    /**
     * Closing is recorded before CLIP so the clip region is the closed shape.
     */
    public PointPath closeAndClip ()
    {
        _instructions.push_back (StaticPathComponents.CLOSESUBPATH);
        _instructions.push_back (StaticPathComponents.CLIP);
        return this;
    }

    public PointPath pushState()
    {
        _instructions.push_back (StaticPathComponents.PUSH);
        return this;
    }

    public PointPath dontPushGraphicsState ()
    {
        _instructions.push_back (StaticPathComponents.NOPUSH);
        return this;
    }

    public PointPath lineTo (XY pos)
    {
        _instructions.push_back (StaticPathComponents.LINE_TO);
        _parms.push_back (pos.ax);
        _parms.push_back (pos.ay);
        _atX = pos.ax;
        _atY = pos.ay;
        return this;
    }

    /**
     * Returns the live instruction list; the parameters are not part of it.
     */
    public GenericList getPoints()
    {
        return _instructions;
    }

    /**
     * Counts instructions, not parameters.
     */
    public int size()
    {
        return _instructions.size();
    }

    public PointPath stroke ()
    {
        _instructions.push_back (StaticPathComponents.STROKE);
        return this;
    }

    public PointPath fill ()
    {
        _instructions.push_back (StaticPathComponents.FILL);
        return this;
    }

    public PointPath fillUsingEvenOddRule()
    {
      _instructions.push_back(StaticPathComponents.FILLUSINGEVENODDRULE);
      return this;
   }
    /**
     * Causes the path to be drawn dashed
     * @return PointPath this
     */
    public PointPath setDashed()
    {
      _instructions.push_back(StaticPathComponents.DASHED);
      return this;
    }

    /**
     * Causes the path to be drawn dotted-style
     * @return PointPath this
     */
    public PointPath setDotted()
    {
      _instructions.push_back(StaticPathComponents.DOTTED);
      return this;
    }

    /**
     * Returns the shared PDFPathWriter rather than a new one.
     */
    public IPDFWriter getWriter()
    {
      return PDFPathWriter.instance();
    }

    /**
     * The end point and controls travel inside the CurveTo object, so nothing goes onto _parms and
     * a reader must not call getParam for it.
     */
    public PointPath curveTo (XY end, XY control1, XY control2)
    {
        _instructions.push_back(new CurveTo (end.ax,end.ay,control1, control2));
        _atX=end.ax;
        _atY=end.ay;
        return this;
    }
}
