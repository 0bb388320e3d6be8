/*
 * Claims page-sequence elements as type 2 and records their flow-map reference and any initial
 * page number. It places each one either in the top-level header list or under an enclosing
 * page-sequence-wrapper.
 */
package ibex4.intermediateformat;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.exceptions.IbexException;

import java.util.Stack;

public class HeaderProcessor_PageSequence extends SimpleHeaderProcessor {
    public HeaderProcessor_PageSequence() {
        super("page-sequence", 2);
    }

    public void updateHeaderStack(IntermediateFormatHeader header, Stack headerStack, GenericList headers) {
        // At most root open, or nothing open at all, sends the header straight to the top-level
        // list.
        if (headerStack.size() > HeaderProcessor.STACKSIZEWITHROOT) {
            IntermediateFormatHeader top = (IntermediateFormatHeader) headerStack.peek();

            // Inside a wrapper, which is type 1, it nests as a sub-header; with root, type 9, on
            // top it stays top-level. Any other parent throws.
            if (top.type == 1) {
                top._subheaders.push_back(header);
            } else if (top.type == 9) {
                headers.push_back(header);
            } else {
                throw new IbexException("Cannot have a page-sequence contained in an " + top.type);
            }
        } else {
            headers.push_back(header);
        }
    }

    public boolean assignHeaderType(IntermediateFormatHeader header, String elementType, GenericMap atts) {
        if (_name.equals(elementType)) {
            header.type = 2;

            if (atts != null) {
                header.flowMapReference = atts.getString("flow-map-reference");

                // initial-page-number is copied only when the key is present, so an absent
                // attribute leaves the field untouched.
                if (atts.containsKey("initial-page-number")) {
                    header.initialPageNumber = atts.getString("initial-page-number");
                }
            }

            // Any null reference, for instance when there are no attributes at all, becomes the
            // default value implied.
            if (header.flowMapReference == null) {
                // Default to "implied"
                header.flowMapReference = "implied";
            }

            return true;
        }

        // Other element names are not claimed, and the header is left unchanged.
        return false;
    }
}
