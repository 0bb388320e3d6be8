package ibex4.renderer;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOMarker;

// represents one fragment of a table and the markers placed in it
public class TableFragment
{

	public int page_no;

	// key = class name
	// value = list of MarkerInfo
	private GenericMap _markers;

	public void addMarker(String class_name, FOMarker marker, boolean is_first, boolean is_last)
	{
		if (_markers == null) _markers = new GenericMap();

		GenericList markers_for_this_id = (GenericList) _markers.getObject(class_name);

		if (markers_for_this_id == null)
		{
			markers_for_this_id = new GenericList();
			_markers.setObject(class_name, markers_for_this_id);
		}

		MarkerInfo info = new MarkerInfo(marker, is_first, is_last);

		markers_for_this_id.push_back(info);
	}

	public GenericList getMarkersForClassName(String class_name)
	{
		if (GenericMap.empty(_markers)) return null;

		return (GenericList) _markers.getObject(class_name);
	}
}
