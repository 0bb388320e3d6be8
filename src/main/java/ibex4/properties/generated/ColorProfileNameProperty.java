/*
 * Registers "color-profile-name", id 126, as a plain string property; with no default declared
 * here, initialisation is left to StringProperty.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class ColorProfileNameProperty extends StringProperty
{
	public ColorProfileNameProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "color-profile-name";
	}

	public short getId()
	{
		return 126;
	}

	public String getName()
	{
		return getPropertyName();
	}

}
