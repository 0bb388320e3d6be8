/*
 * Reads from the given offset until the end tag of an fo-namespace "layout-master-set" element.
 */
package ibex4.intermediateformat;

public class LayoutMasterSetIterator extends SubsetIterator {

	public LayoutMasterSetIterator(IntermediateFormat inter, long offset, String temp_file_name) {
		super(inter, offset, temp_file_name,halting_namespace_enum.fo, "layout-master-set");
	}
}
