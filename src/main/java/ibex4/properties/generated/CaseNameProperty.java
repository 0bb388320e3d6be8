/*
 * Names "case-name" with id 150 on the base Property class, adding no default or value handling of
 * its own.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class CaseNameProperty extends Property
{
	public CaseNameProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "case-name";
	}

	public short getId()
	{
		return 150;
	}

	public String getName()
	{
		return getPropertyName();
	}

}
