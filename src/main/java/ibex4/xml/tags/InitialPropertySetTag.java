/*
 * Creates an initial property set and pushes it onto the context.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOInitialPropertySet;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/**
 * 
 *
 * This class implements the start/end operations for an InitialPropertySetTag.
 * 
 */
public class InitialPropertySetTag extends Tag
{
	/**
	 * The property set is pushed but not added to any parent here; only
	 * setProperties_ZOrder_Parent sees the context.
	 */
	public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
	{
		FOInitialPropertySet inline = new FOInitialPropertySet(rc);
		inline.setProperties_ZOrder_Parent(attrs, context, true);
		context.push(inline);
	}

	public void end(RenderingContext rc, XMLContext context)
	{
		super.end(rc, context);
	}
}
