/*
 * Records a request to draw a named XObject at a position on the page. When written, it invokes
 * either the name of the attached placeholder or the name given at construction.
 */
package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.Name;
import ibex4.interfaces.IContainsForwardReference;
import ibex4.interfaces.IWriteable_NeedsPageState;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

/**
    A 'forward-reference', or promise to use some Forward-ReferenceObject
    instance.
*/
public class ForwardReferenceObject
	implements IWriteable_NeedsPageState,
			   IContainsForwardReference

{
	private Transform _transform;
	private XObjectPlaceHolder _target;
	private String _name;
	private ObjectWithAttributes _source;
	private int _x;
	private int _y;

	public ForwardReferenceObject()
	{
	}

	public ForwardReferenceObject(final String name)
	{
		_name = name;
	}

	/**
	 * The coordinates are passed unchanged to TextState.invokeObject when the object is written.
	 */
	public void setX(final int mps)
	{
		_x = mps;
	}

	public void setY(final int mps)
	{
		_y = mps;
	}

	public void writeAsPDF(final RenderingContext rc,
						   final TextState pts)
	{
		Name useName = new Name(_name);
		// The placeholder's name wins over the constructor name, which stays null if the
		// no-argument constructor was used.
		if(_target != null)
		{
			useName = _target.getName();
		}
		pts.invokeObject(rc, useName, _x, _y);
	}

	public void setAttributeSource(final ObjectWithAttributes other)
	{
		_source = other;
	}


	public void setTransform(final Transform transform)
	{
		_transform = transform;
	}

	public String getName()
	{
		if(_source != null)
		{
			String s = null;
			if(s != null)
			{
				return s;
			}
		}
		Logger.getLogger().warning("Forward reference Object has no name");
		return "";
	}

	/**
	 * Empty means that no placeholder has been attached yet.
	 */
	public boolean isEmpty()
	{
		return _target == null;
	}

	public void setPlaceHolder(final XObjectPlaceHolder obj)
	{
		_target = obj;
	}

	public XObjectPlaceHolder getPlaceHolder()
	{
		return _target;
	}
}
