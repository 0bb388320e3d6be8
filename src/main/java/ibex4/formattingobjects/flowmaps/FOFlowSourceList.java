package ibex4.formattingobjects.flowmaps;

import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FONode;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

/**
 * A class that contains parsed information from an fo:flow-source-list:
 * the flow name specifiers of a flow assignment.
 * 
 */
public class FOFlowSourceList extends FONode {
	// the names of the sources:
	private GenericList _flowNameSpecifiers; 
	
	public FOFlowSourceList(RenderingContext rc) {
		super(rc);
		_flowNameSpecifiers = new GenericList();
	}
	
	public void push_back(FOFlowNameSpecifier spec) {
		_flowNameSpecifiers.push_back(spec);
	}
	
	public GenericList getFlowNameSpecifiers() {
		return _flowNameSpecifiers;
	}
	
	public boolean getMapsThisFlowName(String flow_name) {
		if (GenericList.empty(_flowNameSpecifiers))
			return false;
		Iterator specifieritr = _flowNameSpecifiers.iterator();
		while (specifieritr.hasNext()) {
			FOFlowNameSpecifier specifier = (FOFlowNameSpecifier) specifieritr.next();
			String fn = specifier.get(Ids.FLOW_NAME_REFERENCE).getSpecifiedWithUnits();
			if (flow_name.equals(fn)) {
			    return true;
			}
		}
		return false;
	}
}
