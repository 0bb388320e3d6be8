/*
 * Binds "change-bar-width", id 318, to the shared border-width behaviour of its parent class,
 * starting from "medium".
 */
package ibex4.properties.generated;

import ibex4.properties.compound.BorderWidthLengthConditionalProperty;
import ibex4.renderer.RenderingContext;

public class ChangeBarWidthProperty extends BorderWidthLengthConditionalProperty
{
	public ChangeBarWidthProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "change-bar-width";
	}

	public short getId()
	{
		return 318;
	}

	/**
	 * Sets the specified value from getDefault on initialisation.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * The context is unused; the result is always "medium".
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
