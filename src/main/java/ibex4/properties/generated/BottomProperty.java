/*
 * Defines "bottom", id 6, on LengthPercentageAutoInherit, with "auto" as the starting value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentageAutoInherit;
import ibex4.renderer.RenderingContext;

public class BottomProperty extends LengthPercentageAutoInherit
{
	/**
	 * Passes 1 as the second parent argument; ContentHeight and ContentWidth pass 5 here and
	 * ChangeBarOffset passes 0.
	 */
	public BottomProperty(RenderingContext renCon)
	{
		super(renCon,1);
	}

	public static String getPropertyName()
	{
		return "bottom";
	}

	public short getId()
	{
		return 6;
	}

	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * Always "auto"; the context is unused.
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
