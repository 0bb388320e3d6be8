/*
 * Page reference area that only passes the rendering context on to ObjectWithAttributes.
 */
package ibex4.logical;

import ibex4.interfaces.AReferenceArea;
import ibex4.renderer.RenderingContext;

public class PageReferenceArea extends ObjectWithAttributes implements AReferenceArea
	
{
	public PageReferenceArea(RenderingContext rc)
	{
		super(rc);
	}
}
