/*
 * Binds "border-top-width", id 46, to the shared border-width behaviour of its parent class,
 * starting from "medium".
 */
package ibex4.properties.generated;

import ibex4.properties.compound.BorderWidthLengthConditionalProperty;
import ibex4.renderer.RenderingContext;

public class BorderTopWidthProperty extends BorderWidthLengthConditionalProperty
{
	public BorderTopWidthProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "border-top-width";
	}

	public short getId()
	{
		return 46;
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
	 * Returns "medium" whatever context is passed in.
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "medium";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
