/*
 * Defines "content-height", id 98, on LengthPercentageAutoInherit, with "auto" as its starting
 * value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageAutoInherit;
import ibex4.renderer.RenderingContext;

public class ContentHeightProperty extends LengthPercentageAutoInherit
{
	/**
	 * Passes 5 as the second parent argument, the same value ContentWidthProperty passes.
	 */
	public ContentHeightProperty(RenderingContext renCon)
	{
		super(renCon,5);
	}

	public static String getPropertyName()
	{
		return "content-height";
	}

	public short getId()
	{
		return 98;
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
	 * renCon is ignored; every call returns "auto".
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
