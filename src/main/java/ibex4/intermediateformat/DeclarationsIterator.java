package ibex4.intermediateformat;

/**
 * Iterates through the children of declarations.
 */
public class DeclarationsIterator extends SubsetIterator {
    public DeclarationsIterator(IntermediateFormat inter, long offset, String temp_file_name) {
        super(inter, offset, temp_file_name, 0, "declarations");
    }
}
