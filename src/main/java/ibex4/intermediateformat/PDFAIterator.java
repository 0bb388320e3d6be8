/*
 * Reads from the given offset until an ibex-namespace "pdfa" end tag.
 */
package ibex4.intermediateformat;

public class PDFAIterator extends SubsetIterator {

	public PDFAIterator(IntermediateFormat inter, long offset, String temp_file_name) {
		super(inter, offset, temp_file_name,halting_namespace_enum.ibex, "pdfa");
	}
}
