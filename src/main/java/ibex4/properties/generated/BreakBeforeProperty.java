/*
 * Defines "break-before", id 132, as a string property that starts as "auto".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class BreakBeforeProperty extends StringProperty
{
	public BreakBeforeProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "break-before";
	}

	public short getId()
	{
		return 132;
	}

	/**
	 * Sets the specified value to getDefault's string on initialisation.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * The context argument is never read; every call returns "auto".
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
