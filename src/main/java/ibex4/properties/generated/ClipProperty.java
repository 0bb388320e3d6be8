/*
 * Registers "clip", id 138, as a string property, declaring no default of its own.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class ClipProperty extends StringProperty
{
	public ClipProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "clip";
	}

	public short getId()
	{
		return 138;
	}

	public String getName()
	{
		return getPropertyName();
	}

}
