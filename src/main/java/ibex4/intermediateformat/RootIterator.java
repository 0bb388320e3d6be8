/*
 * Reads from the given offset until an fo-namespace "root" end tag.
 */
package ibex4.intermediateformat;

public class RootIterator extends SubsetIterator {

	public RootIterator(IntermediateFormat inter, long offset, String temp_file_name) {
		super(inter, offset, temp_file_name,halting_namespace_enum.fo, "root");
	}
}
