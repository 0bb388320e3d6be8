/*
 * Reads from the given offset until the end tag of an ibex-namespace "javascript" element.
 */
package ibex4.intermediateformat;

public class JavascriptIterator extends SubsetIterator {

	public JavascriptIterator(IntermediateFormat inter, long offset, String temp_file_name) {
		super(inter, offset, temp_file_name,halting_namespace_enum.ibex, "javascript");
	}
}
