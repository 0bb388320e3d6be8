package ibex4.formattingobjects.flowmaps;

import ibex4.formattingobjects.FONode;
import ibex4.renderer.RenderingContext;

/**
 * A class that contains parsed information from an fo:flow-assignment
 * Not expected to contain any runtime information. Flow assignments will be attached
 * to flowmaps and used much later to assign the actual flow to a region.
 * 
 */
public class FOFlowAssignment extends FONode {
	// the source of this map:
	private FOFlowSourceList _source_list;
	private FOFlowTargetList _target_list;
	    
	public FOFlowAssignment(RenderingContext rc) {
		super(rc);
	}
	
	public void setSource(FOFlowSourceList src) {
		_source_list = src;
	}
	
	public FOFlowSourceList getSourceList() {
		return _source_list;
	}
	public FOFlowAssignment setTarget(FOFlowTargetList target) {
		this._target_list = target;
		return this;
	}
	
	public FOFlowTargetList getTargetList() {
		return _target_list;
	}
	
    public boolean getMapsThisFlowName(String flow_name) {
    	if (_source_list == null)
			return false;
		return _source_list.getMapsThisFlowName(flow_name);
    }
}
