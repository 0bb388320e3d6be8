/*
 * Defines "bsep-inline-progression-direction", id 290, on LengthPercentageInherit, with "0pt" as
 * its starting value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageInherit;
import ibex4.renderer.RenderingContext;

public class BsepInlineProgressionDirectionProperty extends LengthPercentageInherit
{
	public BsepInlineProgressionDirectionProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "bsep-inline-progression-direction";
	}

	public short getId()
	{
		return 290;
	}

	/**
	 * Initialisation passes getDefault's string to setSpecified, so the default is set in one
	 * place.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * Returns "0pt" for any context, since renCon is unused.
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
