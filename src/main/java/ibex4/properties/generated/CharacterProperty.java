/*
 * Registers "character" with id 115 as a plain string property; with no default declared here,
 * initialisation is left to StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class CharacterProperty extends StringProperty
{
	public CharacterProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "character";
	}

	public short getId()
	{
		return 115;
	}

	public String getName()
	{
		return getPropertyName();
	}

}
