/*
 * Names the "border-separation" property, id 194, on top of the separation compound parent class,
 * with "0pt" as its starting value.
 */
package ibex4.properties.generated;

import ibex4.properties.compound.BorderSeparationCompoundProperty;
import ibex4.renderer.RenderingContext;

public class BorderSeparationProperty extends BorderSeparationCompoundProperty
{
	public BorderSeparationProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "border-separation";
	}

	public short getId()
	{
		return 194;
	}

	/**
	 * On initialisation, getDefault's string is passed straight to setSpecified.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * The context argument is unused, so the result is always "0pt".
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "0pt";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
