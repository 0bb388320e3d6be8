/*
 * Reads from the given offset until the end tag of an fo-namespace "static-content" element.
 */
package ibex4.intermediateformat;

public class StaticContentIterator extends SubsetIterator {

	public StaticContentIterator(IntermediateFormat inter, long offset, String temp_file_name) {
		super(inter, offset, temp_file_name,halting_namespace_enum.fo, "static-content");
	}
}
