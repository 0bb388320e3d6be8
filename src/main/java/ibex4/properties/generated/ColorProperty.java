/*
 * Defines "color", id 125, on ColorInherit, with "black" as its starting value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ColorInherit;
import ibex4.renderer.RenderingContext;

public class ColorProperty extends ColorInherit
{
	public ColorProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "color";
	}

	public short getId()
	{
		return 125;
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
	 * The context is ignored, so the default is always "black".
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "black";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
