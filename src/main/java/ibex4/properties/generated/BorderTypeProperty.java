/*
 * Defines "border-type", id 332, as a string property whose starting value is "default".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class BorderTypeProperty extends StringProperty
{
	public BorderTypeProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "border-type";
	}

	public short getId()
	{
		return 332;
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
	 * The literal "default" is returned for every context, since renCon is not read.
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "default";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
