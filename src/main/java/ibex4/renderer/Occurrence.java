/*
 * Plain record tying a marker to a page number, part and class name.
 */
package ibex4.renderer;

import ibex4.formattingobjects.FOMarker;

public class Occurrence {
	public FOMarker marker;
	public int page_number;
	public int part;
	public String class_name;
}
