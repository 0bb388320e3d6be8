/*
 * Hands out SetStrokingColor components, creating one per colour key on the first request and
 * returning the cached instance from the map on later requests.
 */
package ibex4.pathcomponents;

import ibex4.collections.GenericMap;
import ibex4.color.FOColour;

public class PathComponentFactory {
	
	private GenericMap _set_stroking_color = new GenericMap();
	
	public PathComponentFactory() {
		
	}
	
	public SetStrokingColor getSetStrokingColor(FOColour color) {
		if(_set_stroking_color.contains(color)) return (SetStrokingColor)_set_stroking_color.getObject(color);
		SetStrokingColor nc = new SetStrokingColor(color);
		_set_stroking_color.setObject(color, nc);
		return nc;
	}
}
