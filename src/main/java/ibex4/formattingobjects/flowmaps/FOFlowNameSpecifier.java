package ibex4.formattingobjects.flowmaps;

import ibex4.constants.Ids;
import ibex4.formattingobjects.FONode;
import ibex4.renderer.RenderingContext;

/**
 * A class that will contain the runtime compiled contents of the fo:flow-name-specifier
 * 
 * content is an attribute, not a property: no characters 
 */
public class FOFlowNameSpecifier extends FONode {
	
	public FOFlowNameSpecifier(RenderingContext rc) {
		super(rc);
	}
	
	public FOFlowNameSpecifier(RenderingContext rc, String flowName) {
		super(rc);
		this.setAttribute(Ids.FLOW_NAME_REFERENCE, flowName);
	}
}
