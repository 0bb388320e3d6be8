/*
 * A FORegion that always reports itself as limited, built with a fixed final constructor argument
 * of 1.
 */
package ibex4.regions;

import ibex4.renderer.RenderingContext;

public class LimitedRegion extends FORegion {
	public LimitedRegion(RenderingContext rc, String name, int type)
	{
		super(rc, name, type, 1);
	}
    
	public boolean getIsLimited() {return true;}
}
