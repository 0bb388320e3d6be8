package ibex4.formattingobjects.flowmaps;

import ibex4.constants.Ids;
import ibex4.formattingobjects.FONode;
import ibex4.renderer.RenderingContext;

/**
 * A class that will contain the runtime compiled contents of the fo:region-name-specifier
 * 
 * content is an attribute, not a property: no characters 
 */
public class FORegionNameSpecifier extends FONode {
	
	public FORegionNameSpecifier(RenderingContext rc) {
		super(rc);
	}
	
	public FORegionNameSpecifier(RenderingContext rc, String regionName) {
		super(rc);
		this.setAttribute(Ids.REGION_NAME_REFERENCE, regionName);
	}
}
