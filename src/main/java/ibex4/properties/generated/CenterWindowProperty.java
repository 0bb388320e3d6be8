/*
 * Defines "center-window", id 326, as a string property that starts as the text "false".
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class CenterWindowProperty extends StringProperty
{
	public CenterWindowProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "center-window";
	}

	public short getId()
	{
		return 326;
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
	 * This is the string "false", not a boolean; renCon is not read.
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "false";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
