/*
 * Defines "column-count", id 173, on NumberInherit, with "1" as its starting value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.NumberInherit;
import ibex4.renderer.RenderingContext;

public class ColumnCountProperty extends NumberInherit
{
	public ColumnCountProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "column-count";
	}

	public short getId()
	{
		return 173;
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
	 * The default is the string "1", not a number; renCon is not read.
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "1";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
