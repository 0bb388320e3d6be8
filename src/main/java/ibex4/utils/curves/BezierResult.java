package ibex4.utils.curves;

import ibex4.logical.XY;

/**
* Control XY for Bezier curve
*/
public class BezierResult
{
	/**
	* The middle control XY for a Bezier curve
	*/
	public XY control1 = new XY();
	/**
	* The middle control XY for a Bezier curve
	*/
	public XY control2 = new XY();
}
