/*
 * Holds one shared, stateless-looking instance of each path component type, created once at class
 * load. PointPath appends these same instances to its instruction list, so a component identifies
 * the operation and any coordinates or widths are kept separately by the caller.
 */
package ibex4.logical;

import ibex4.pathcomponents.Clip;
import ibex4.pathcomponents.ClipNoEnd;
import ibex4.pathcomponents.CloseSubPath;
import ibex4.pathcomponents.Dashed;
import ibex4.pathcomponents.Dotted;
import ibex4.pathcomponents.Fill;
import ibex4.pathcomponents.FillUsingEvenOddRule;
import ibex4.pathcomponents.LineTo;
import ibex4.pathcomponents.MoveTo;
import ibex4.pathcomponents.NoPush;
import ibex4.pathcomponents.SetWidth;
import ibex4.pathcomponents.Stroke;
import ibex4.pathcomponents.push;

public class StaticPathComponents
{
	/**
	 * All instances are created with no arguments, so two occurrences in a path are the same
	 * object and differ only by their position in the list.
	 */
	public static final Clip              CLIP              = new Clip();
	public static final ClipNoEnd         CLIP_NO_END       = new ClipNoEnd();
	public static final push  PUSH      = new push();
	public static final NoPush         NOPUSH   = new NoPush();
	public static final CloseSubPath      CLOSESUBPATH      = new CloseSubPath();
	public static final SetWidth          SET_WIDTH         = new SetWidth();
	public static final Fill              FILL              = new Fill();
	public static final FillUsingEvenOddRule      FILLUSINGEVENODDRULE = new FillUsingEvenOddRule();
	public static final Stroke            STROKE            = new Stroke();
	public static final Dashed            DASHED            = new Dashed();
	public static final Dotted            DOTTED            = new Dotted();
	/**
	 * MOVE_TO and LINE_TO take no coordinates; PointPath pushes two parameters after each, and
	 * SET_WIDTH gets one.
	 */
	public static final MoveTo            MOVE_TO           = new MoveTo();
	public static final LineTo            LINE_TO           = new LineTo();
}
