package ibex4.interfaces;

import ibex4.renderer.RenderingContext;

public interface IPhysicalPage {
	public RenderingContext getRC();
	/**
	 * The page number as rendered.
	 */
	public int getPageNumberLogical();
	/**
	 * The number of the physical page.
	 */
	public int getPageNumberPhysical();
}
