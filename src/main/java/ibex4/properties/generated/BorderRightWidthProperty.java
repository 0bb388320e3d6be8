/*
 * Binds the "border-right-width" property, id 55, to the shared border-width behaviour of its
 * parent class, starting from the default "medium".
 */
package ibex4.properties.generated;

import ibex4.properties.compound.BorderWidthLengthConditionalProperty;
import ibex4.renderer.RenderingContext;

public class BorderRightWidthProperty extends BorderWidthLengthConditionalProperty
{
	public BorderRightWidthProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "border-right-width";
	}

	public short getId()
	{
		return 55;
	}

	/**
	 * Sets the specified value from getDefault, so editing that one string changes the initial
	 * value.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * renCon is never read, so every context gets "medium".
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
