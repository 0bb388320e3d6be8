/*
 * Pairs a marker with flags telling whether it is first and last, fixed at construction.
 */
package ibex4.renderer;

import ibex4.formattingobjects.FOMarker;

public class MarkerInfo {

	public boolean is_first;
	public boolean is_last;
	public FOMarker marker;

	public MarkerInfo(
		FOMarker amarker,
		boolean first,
		boolean last
	) {
		is_first = first;
		is_last = last;
		marker = amarker;
	}
}
