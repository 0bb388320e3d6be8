/*
 * Defines "change-bar-class", id 313, as a string property whose default is null rather than a
 * string.
 */
package ibex4.properties.generated;

import ibex4.properties.StringProperty;
import ibex4.renderer.RenderingContext;

public class ChangeBarClassProperty extends StringProperty
{
	public ChangeBarClassProperty(RenderingContext renCon)
	{
		super(renCon);
	}

	public static String getPropertyName()
	{
		return "change-bar-class";
	}

	public short getId()
	{
		return 313;
	}

	/**
	 * Because getDefault returns null, this passes null into setSpecified.
	 */
	@Override
	public void initialise(RenderingContext renCon)
	{
		{setSpecified(renCon,getDefault(renCon));return;}
	}

	/**
	 * Returns null for every context; renCon is unused.
	 */
	public static String getDefault(RenderingContext renCon)
	{
		{return null;}
	}

	public String getName()
	{
		return getPropertyName();
	}

}
