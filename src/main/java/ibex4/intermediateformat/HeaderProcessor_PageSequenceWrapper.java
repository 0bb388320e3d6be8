/*
 * Files page-sequence-wrapper headers. They go to the top level when nothing is open or root is
 * the open header, and are nested when inside another wrapper.
 */
package ibex4.intermediateformat;

import ibex4.collections.GenericList;
import ibex4.exceptions.IbexException;

import java.util.Stack;

/**
 * fo:page-sequence can be wrapped inside fo:page-sequence-wrapper.
 */
public class HeaderProcessor_PageSequenceWrapper extends SimpleHeaderProcessor {
    public HeaderProcessor_PageSequenceWrapper() {
        super("page-sequence-wrapper", 1);
    }

    public void updateHeaderStack(IntermediateFormatHeader header, Stack headerStack, GenericList headers) {
        if (headerStack.size() > 0) {
            IntermediateFormatHeader top = (IntermediateFormatHeader) headerStack.peek();

            // Root is type 9 and a wrapper is type 1. A wrapper inside a wrapper becomes a
            // sub-header, and any other parent throws.
            if (top.type == 9) {
                headers.push_back(header);
            } else if (top.type == 1) {
                top._subheaders.push_back(header);
            } else {
                throw new IbexException(
                        "cannot have a page-sequence-wrapper contained in a " +
                        top.type);
            }
        } else {
            // With an empty stack there is no parent to check, so the wrapper goes to the
            // top-level list.
            headers.push_back(header);
        }
    }
}
