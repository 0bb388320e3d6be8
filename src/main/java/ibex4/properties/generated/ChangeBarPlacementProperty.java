/*
 * Defines "change-bar-placement", id 316, as a string property whose starting value is "start".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class ChangeBarPlacementProperty extends StringProperty
{
	public ChangeBarPlacementProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "change-bar-placement";
	}

	public short getId()
	{
		return 316;
	}

	/**
	 * Stores getDefault's result through setSpecified when the property is initialised.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * renCon is not read, so every call returns "start".
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "start";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
