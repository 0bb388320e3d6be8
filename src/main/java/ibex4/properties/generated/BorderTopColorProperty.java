/*
 * Gives "border-top-color" its name and id 44; everything beyond name and id, including how it is
 * initialised, is inherited from ColorInherit.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ColorInherit;
import ibex4.renderer.RenderingContext;

public class BorderTopColorProperty extends ColorInherit
{
	public BorderTopColorProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "border-top-color";
	}

	public short getId()
	{
		return 44;
	}

	public String getName()
	{
		return getPropertyName();
	}

}
