/*
 * Builds a subset iterator over folio-prefix content, starting at the header position passed in.
 */
package ibex4.intermediateformat;

public class FolioPrefixIterator extends SubsetIterator {
    public FolioPrefixIterator(IntermediateFormat inter, long headerPosition, String temp_file_name) {
        super(inter, headerPosition, temp_file_name, 0, "folio-prefix");
    }
}
