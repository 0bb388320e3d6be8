/*
 * Accepts a bookmark-tree header only as a direct child of root. It then leaves the filing to the
 * simple processor, which is built with the name bookmark-tree and code 7.
 */
package ibex4.intermediateformat;

import ibex4.collections.GenericList;
import ibex4.exceptions.IbexException;

import java.util.Stack;

public class HeaderProcessor_BookmarkTree extends SimpleHeaderProcessor {
    public HeaderProcessor_BookmarkTree() {
        super("bookmark-tree", 7);
    }

    public void updateHeaderStack(IntermediateFormatHeader header, Stack headerStack, GenericList headers) {
        // Any depth other than one throws, including an empty stack or nesting inside a
        // page-sequence.
        if (headerStack.size() != HeaderProcessor.STACKSIZEWITHROOT) {
            throw new IbexException("found a bookmark-tree element not directly inside the root element");
        }

        super.updateHeaderStack(header, headerStack, headers);
    }
}
