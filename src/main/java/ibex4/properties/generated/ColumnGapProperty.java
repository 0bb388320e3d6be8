/*
 * Defines "column-gap", id 174, on LengthPercentage, starting from "12pt".
 */
package ibex4.properties.generated;

import ibex4.properties.bases.LengthPercentage;
import ibex4.renderer.RenderingContext;

public class ColumnGapProperty extends LengthPercentage
{
	/**
	 * Passes 0 as the second parent argument, the same value ColumnWidthProperty passes.
	 */
	public ColumnGapProperty(RenderingContext renCon)
	{
		super(renCon,0);
	}

	public static String getPropertyName()
	{
		return "column-gap";
	}

	public short getId()
	{
		return 174;
	}

	/**
	 * Stores getDefault's result through setSpecified on initialisation.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * Always "12pt"; the context is unused.
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "12pt";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
