/*
 * Files folio-suffix headers under the enclosing page-sequence header and rejects them anywhere
 * else.
 */
package ibex4.intermediateformat;

import ibex4.collections.GenericList;
import ibex4.exceptions.IbexException;

import java.util.Stack;

public class HeaderProcessor_FolioSuffix extends SimpleHeaderProcessor {
    public HeaderProcessor_FolioSuffix() {
        super("folio-suffix", 15);
    }

    public void updateHeaderStack(IntermediateFormatHeader header, Stack headerStack, GenericList headers) {
        // Needs root plus at least one more open header; a depth of 0 or 1 throws.
        if (headerStack.size() < 2) {
            throw new IbexException("found a folio-suffix element not directly inside the a page-sequence element");
        }

        IntermediateFormatHeader top = (IntermediateFormatHeader) headerStack.peek();

        // The innermost open header must be a page-sequence, type 2, and the suffix joins that
        // header's sub-headers.
        if (top.type == 2) {
            top._subheaders.push_back(header);
            return;
        } else {
            throw new IbexException("Cannot have a folio-suffix contained in a " + top.type);
        }
    }
}
