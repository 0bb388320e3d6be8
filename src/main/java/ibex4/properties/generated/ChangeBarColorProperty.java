/*
 * Defines "change-bar-color", id 314, on ColorTransparentInherit, with the transparent colour as
 * its starting value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.ColorInherit;
import ibex4.properties.bases.ColorTransparentInherit;
import ibex4.renderer.RenderingContext;

public class ChangeBarColorProperty extends ColorTransparentInherit
{
	public ChangeBarColorProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "change-bar-color";
	}

	public short getId()
	{
		return 314;
	}

	/**
	 * Sets the specified value from getDefault on initialisation.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * The default is ColorInherit's TRANSPARENT constant rather than a literal, so it follows
	 * whatever that constant holds; ColorInherit is imported only for this reference.
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return ColorInherit.TRANSPARENT;}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
