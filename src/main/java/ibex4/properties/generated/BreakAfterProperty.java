/*
 * Defines "break-after", id 131, as a string property that starts as "auto".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class BreakAfterProperty extends StringProperty
{
	public BreakAfterProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "break-after";
	}

	public short getId()
	{
		return 131;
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
	 * renCon is ignored, so the default is always "auto".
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
