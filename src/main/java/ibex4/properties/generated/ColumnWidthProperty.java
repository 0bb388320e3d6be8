/*
 * Defines "column-width", id 198, on LengthPercentage, declaring no default of its own.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentage;
import ibex4.renderer.RenderingContext;

public class ColumnWidthProperty extends LengthPercentage
{
	/**
	 * Passes 0 as the second parent argument, as ColumnGapProperty does.
	 */
	public ColumnWidthProperty(RenderingContext renCon)
	{
		super(renCon,0);
	}

	public static String getPropertyName()
	{
		return "column-width";
	}

	public short getId()
	{
		return 198;
	}

	public String getName()
	{
		return getPropertyName();
	}

}
