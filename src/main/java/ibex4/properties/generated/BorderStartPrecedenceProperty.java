/*
 * Registers "border-start-precedence" with id 195 as a plain string property; it declares no
 * default of its own, so initialisation is left to StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class BorderStartPrecedenceProperty extends StringProperty
{
	public BorderStartPrecedenceProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "border-start-precedence";
	}

	public short getId()
	{
		return 195;
	}

	public String getName()
	{
		return getPropertyName();
	}

}
