package ibex4.formattingobjects.flowmaps;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.FONode;
import ibex4.renderer.RenderingContext;

/**
 * A class that contains parsed information from an fo:flow-target-list:
 * the region name specifiers of a flow assignment.
 * 
 */
public class FOFlowTargetList extends FONode {
	// the names of the target regions:
	private GenericList _regionNameSpecifiers; 
	
	public FOFlowTargetList(RenderingContext rc) {
		super(rc);
		_regionNameSpecifiers = new GenericList();
	}
	
	public void push_back(FORegionNameSpecifier spec) {
		_regionNameSpecifiers.push_back(spec);
	}
	
	public GenericList getRegionNameSpecifiers() {
		return _regionNameSpecifiers;
	}
}
