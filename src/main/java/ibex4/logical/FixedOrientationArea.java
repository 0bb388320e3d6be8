package ibex4.logical;

import ibex4.interfaces.AReferenceArea;
import ibex4.renderer.RenderingContext;

/** 
A reference area of fixed orientation that holds a non-rotateable area.
*/
public class FixedOrientationArea extends ObjectWithAttributes 
																	implements AReferenceArea
{
	public FixedOrientationArea(RenderingContext rc)
	{
		super(rc);
	}

	public NonRotateableArea nonrotateablearea = new NonRotateableArea(); 
}
