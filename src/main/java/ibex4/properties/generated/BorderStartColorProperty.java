/*
 * Gives the "border-start-color" property its name and id 38; all behaviour beyond these,
 * including initialisation, is inherited from ColorInherit.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ColorInherit;
import ibex4.renderer.RenderingContext;

public class BorderStartColorProperty extends ColorInherit
{
	public BorderStartColorProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "border-start-color";
	}

	public short getId()
	{
		return 38;
	}

	public String getName()
	{
		return getPropertyName();
	}

}
