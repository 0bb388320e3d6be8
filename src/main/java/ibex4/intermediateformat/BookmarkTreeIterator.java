package ibex4.intermediateformat;

/**
 * Iterates through the children of bookmark-tree.
 */
public class BookmarkTreeIterator extends SubsetIterator {
    public BookmarkTreeIterator(IntermediateFormat inter, long offset, String temp_file_name) {
        super(inter, offset, temp_file_name, 0, "bookmark-tree");
    }
}
