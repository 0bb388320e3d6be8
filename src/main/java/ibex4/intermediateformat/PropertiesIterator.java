/*
 * Reads from the given offset until the end tag of an ibex-namespace "properties" element.
 */
package ibex4.intermediateformat;

public class PropertiesIterator extends SubsetIterator {

	public PropertiesIterator(IntermediateFormat inter, long offset, String temp_file_name) {
		super(inter, offset, temp_file_name,halting_namespace_enum.ibex, "properties");
	}
}
