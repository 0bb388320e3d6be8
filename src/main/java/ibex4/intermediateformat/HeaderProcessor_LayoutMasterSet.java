/*
 * Accepts a layout-master-set header only as a direct child of root. It then leaves the filing to
 * the simple processor, which is built with the name layout-master-set and code 5.
 */
package ibex4.intermediateformat;

import ibex4.collections.GenericList;
import ibex4.exceptions.IbexException;

import java.util.Stack;

public class HeaderProcessor_LayoutMasterSet extends SimpleHeaderProcessor {
    public HeaderProcessor_LayoutMasterSet() {
        super("layout-master-set", 5);
    }

    public void updateHeaderStack(IntermediateFormatHeader header, Stack headerStack, GenericList headers) {
        // Any depth other than one throws, so an empty stack or deeper nesting is rejected.
        if (headerStack.size() != HeaderProcessor.STACKSIZEWITHROOT) {
            throw new IbexException("found layout-master-set element not directly inside the root element");
        }

        super.updateHeaderStack(header, headerStack, headers);
    }
}
