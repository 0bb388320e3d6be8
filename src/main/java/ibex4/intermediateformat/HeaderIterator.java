package ibex4.intermediateformat;

/**
 * Iterates through the children of table-header.
 */
public class HeaderIterator extends SubsetIterator {
    public HeaderIterator(IntermediateFormat inter, long offset, String temp_file_name) {
        super(inter, offset, temp_file_name, 0, "table-header");
    }
}
