/*
 * Names "counter-name", id 271, on the base Property class, with getDefault supplying its initial
 * specified value.
 */
package ibex4.properties.generated;

import ibex4.properties.Property;
import ibex4.renderer.RenderingContext;

public class CounterNameProperty extends Property
{
	public CounterNameProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "counter-name";
	}

	public short getId()
	{
		return 271;
	}

	/**
	 * Stores getDefault's result through setSpecified on initialisation.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * The context argument is ignored; the result never varies.
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return "false";}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
