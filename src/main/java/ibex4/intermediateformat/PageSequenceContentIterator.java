package ibex4.intermediateformat;

/**
 * an IFIterator used to obtain the *inner* page-sequence data (but not the XML header that
 * declares the page-sequence element itself. 
 */
public class PageSequenceContentIterator extends SubsetIterator {

	public PageSequenceContentIterator(IntermediateFormat inter, long offset, String temp_file_name) {
		super(inter, offset, temp_file_name, halting_namespace_enum.fo, "page-sequence");
	}
}
