/*
 * Defines "content-width", id 99, on LengthPercentageAutoInherit, with "auto" as its starting
 * value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageAutoInherit;
import ibex4.renderer.RenderingContext;

public class ContentWidthProperty extends LengthPercentageAutoInherit
{
	/**
	 * Passes 5 as the second parent argument, the same value ContentHeightProperty passes.
	 */
	public ContentWidthProperty(RenderingContext renCon)
	{
		super(renCon,5);
	}

	public static String getPropertyName()
	{
		return "content-width";
	}

	public short getId()
	{
		return 99;
	}

	/**
	 * Initialisation passes getDefault's string to setSpecified.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * The context is not read, so the default is always "auto".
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
