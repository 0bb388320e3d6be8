/*
 * Builds a subset iterator over folio-suffix content, starting at the header position passed in.
 */
package ibex4.intermediateformat;

public class FolioSuffixIterator extends SubsetIterator {
    public FolioSuffixIterator(IntermediateFormat inter, long headerPosition, String temp_file_name) {
        super(inter, headerPosition, temp_file_name, 0, "folio-suffix");
    }
}
