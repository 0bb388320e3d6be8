/*
 * Binds "border-start-width", id 40, to the shared border-width behaviour of its parent class,
 * starting from "medium".
 */
package ibex4.properties.generated;

import ibex4.properties.compound.BorderWidthLengthConditionalProperty;
import ibex4.renderer.RenderingContext;

public class BorderStartWidthProperty extends BorderWidthLengthConditionalProperty
{
	public BorderStartWidthProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "border-start-width";
	}

	public short getId()
	{
		return 40;
	}

	/**
	 * Sets the specified value from getDefault, so the initial value lives in that one method.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * The context is ignored; the default is "medium" every time.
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
