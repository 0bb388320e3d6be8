package ibex4.intermediateformat;

/**
 * Iterates through the children of flow and static-content.
 */
public class FlowIterator extends SubsetIterator {
    public FlowIterator(IntermediateFormat inter, long offset, String temp_file_name) {
        super(inter, offset, temp_file_name, 0, "flow");
    }
}
