/*
 * Registers "column-number", id 197, on NumberProp; it declares no default of its own, so
 * initialisation is left to NumberProp.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.NumberProp;
import ibex4.renderer.RenderingContext;

public class ColumnNumberProperty extends NumberProp
{
	public ColumnNumberProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "column-number";
	}

	public short getId()
	{
		return 197;
	}

	public String getName()
	{
		return getPropertyName();
	}

}
