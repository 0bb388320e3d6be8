/*
 * Names "case-title" with id 151 on the base Property class, adding no default or value handling
 * of its own.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class CaseTitleProperty extends Property
{
	public CaseTitleProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "case-title";
	}

	public short getId()
	{
		return 151;
	}

	public String getName()
	{
		return getPropertyName();
	}

}
