/*
 * Defines "caption-side", id 196, as a string property whose starting value is "before".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class CaptionSideProperty extends StringProperty
{
	public CaptionSideProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "caption-side";
	}

	public short getId()
	{
		return 196;
	}

	/**
	 * Sets the specified value from getDefault when the property is initialised.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * The context is not read, so the result is always "before".
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "before";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
