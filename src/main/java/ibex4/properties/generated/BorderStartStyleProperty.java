/*
 * Names "border-start-style", id 39, on the validating border-style parent, with "none" as the
 * starting value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ValidatingBorderStyleProperty;
import ibex4.renderer.RenderingContext;

public class BorderStartStyleProperty extends ValidatingBorderStyleProperty
{
	public BorderStartStyleProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "border-start-style";
	}

	public short getId()
	{
		return 39;
	}

	/**
	 * Hands getDefault's result to setSpecified when the property is initialised.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * Returns "none" for any context, since renCon is not read.
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "none";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
