/*
 * Defines "counter-initial-value", id 274, on IntegerInherit, with getDefault supplying the
 * initial specified value.
 */
package ibex4.properties.generated;

import ibex4.properties.bases.IntegerInherit;
import ibex4.renderer.RenderingContext;

public class CounterInitialValueProperty extends IntegerInherit
{
	public CounterInitialValueProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "counter-initial-value";
	}

	public short getId()
	{
		return 274;
	}

	/**
	 * On initialisation, getDefault's string goes straight to setSpecified.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * renCon is unused, so this returns the same string for every context.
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
