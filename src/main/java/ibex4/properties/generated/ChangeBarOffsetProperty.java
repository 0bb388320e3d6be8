/*
 * Defines "change-bar-offset", id 315, on LengthPercentageAutoInherit, starting from "6pt".
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageAutoInherit;
import ibex4.renderer.RenderingContext;

public class ChangeBarOffsetProperty extends LengthPercentageAutoInherit
{
	/**
	 * Passes 0 as the second parent argument, where BottomProperty passes 1.
	 */
	public ChangeBarOffsetProperty(RenderingContext renCon)
	{
		super(renCon,0);
	}

	public static String getPropertyName()
	{
		return "change-bar-offset";
	}

	public short getId()
	{
		return 315;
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
	 * Always "6pt"; the context is ignored.
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "6pt";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
