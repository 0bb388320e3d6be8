package ibex4.destinations.pdf;

import ibex4.interfaces.IWriteable_NeedsPageState;
import ibex4.renderer.RenderingContext;

/**
	GraphicObject is the superclass of those objects that issue drawing
	commands on the content stream.

*/
public abstract class GraphicObject
	implements IWriteable_NeedsPageState
{

	protected Transform _transform;

	public abstract void writeAsPDF(final RenderingContext rc,
									final TextState pts);

	public void setTransform(final Transform transform)
	{
		_transform = transform;
	}

	public Transform getTransform()
	{
		return _transform;
	}
}
