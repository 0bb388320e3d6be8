package ibex4.intermediateformat;

/**
 * Iterates through the children of table-footer.
 */
public class FooterIterator extends SubsetIterator {
    public FooterIterator(IntermediateFormat inter, long offset, String temp_file_name) {
        super(inter, offset, temp_file_name, 0, "table-footer");
    }
}
