package ibex4.formattingobjects.flowmaps;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.FONode;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

/**
 * A class that contains parsed information from an fo:flow-map:
 * a list of flow assignments.
 * 
 */
public class FOFlowMap extends FONode {
	// the assignments of this map:
	private GenericList _assignments; 
	
	public FOFlowMap(RenderingContext rc) {
		super(rc);
		_assignments = new GenericList();
	}
	
	public void push_back(FOFlowAssignment ass) {
		_assignments.push_back(ass);
	}	
	public GenericList getAssignments() {
		return _assignments;
	}
	
    public boolean getMapsThisFlowName(String flow_name) {
    	if (GenericList.empty(_assignments))
			return false;
		Iterator assignmentitr = _assignments.iterator();
		while (assignmentitr.hasNext()) {
			FOFlowAssignment assignment = (FOFlowAssignment) assignmentitr.next();
			if (assignment.getMapsThisFlowName(flow_name))
				return true;
		}
		return false;
    }
}
