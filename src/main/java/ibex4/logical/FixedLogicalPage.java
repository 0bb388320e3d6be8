package ibex4.logical;

import ibex4.interfaces.AReferenceArea;
import ibex4.renderer.RenderingContext;

/***
A page reference area that holds a non-rotateable area.
*/
public class FixedLogicalPage extends ObjectWithAttributes 
												      implements AReferenceArea
{
	public FixedLogicalPage(RenderingContext rc)
	{
		super(rc);
	}

	public NonRotateableArea nonrotateablearea;

	{
		nonrotateablearea = new NonRotateableArea(); 
	}
}
