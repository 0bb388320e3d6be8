/*
 * Defines "content-type", id 215, as a string property whose starting value is "auto".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class ContentTypeProperty extends StringProperty
{
	public ContentTypeProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "content-type";
	}

	public short getId()
	{
		return 215;
	}

	/**
	 * Sets the specified value from getDefault on initialisation.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * Returns "auto" whatever context is passed in.
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "auto";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
