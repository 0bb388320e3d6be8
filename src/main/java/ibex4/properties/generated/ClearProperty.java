/*
 * Defines "clear", id 128, as a string property whose starting value is "none".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class ClearProperty extends StringProperty
{
	public ClearProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "clear";
	}

	public short getId()
	{
		return 128;
	}

	/**
	 * Initialisation stores getDefault's string via setSpecified.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * Returns "none" for every context, since renCon is unused.
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "none";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
