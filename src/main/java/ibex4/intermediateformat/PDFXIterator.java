/*
 * Reads from the given offset until an ibex-namespace "pdfx" end tag.
 */
package ibex4.intermediateformat;

public class PDFXIterator extends SubsetIterator {

	public PDFXIterator(IntermediateFormat inter, long offset, String temp_file_name) {
		super(inter, offset, temp_file_name,halting_namespace_enum.ibex, "pdfx");
	}
}
