/*
 * Claims flow elements and tags each one with type 3 and its flow-name. It attaches each one as a
 * sub-header of the page-sequence header that is currently open, never to the top-level list.
 */
package ibex4.intermediateformat;

import ibex4.collections.GenericList;
import ibex4.collections.GenericMap;
import ibex4.exceptions.IbexException;
import ibex4.utils.helpers.StringHelper;

import java.util.Stack;

public class HeaderProcessor_Flow extends SimpleHeaderProcessor {
    public HeaderProcessor_Flow() {
        super("flow", 3);
    }

    public void updateHeaderStack(IntermediateFormatHeader header, Stack headerStack, GenericList headers) {
        // An empty stack means there is no enclosing header, so the flow is rejected before peek
        // could throw EmptyStackException.
        if (headerStack.size() == 0) {
            throw new IbexException("found static-content or flow not inside page-sequence");
        }

        IntermediateFormatHeader top = (IntermediateFormatHeader) headerStack.peek();

        // Only a page-sequence header, which is type 2, may hold a flow. Any other open header,
        // root for example, throws.
        if (top.type == 2) {
            top._subheaders.push_back(header);
            return;
        } else {
            throw new IbexException("Cannot have a static-content or flow contained in a " + top.type);
        }
    }

    public boolean assignHeaderType(IntermediateFormatHeader header, String elementType, GenericMap atts) {
        if ("flow".equals(elementType)) {
            header.type = 3;

            // When the attributes are null, flowName is left as it was, so the check below decides
            // on that earlier value.
            if (atts != null) {
                header.flowName = atts.getString("flow-name");
            }

            // A flow with a missing or empty flow-name is rejected, so every accepted flow header
            // carries a name.
            if (StringHelper.empty(header.flowName)) {
                throw new IbexException("found a flow with missing or empty flow-name attribute");
            }

            return true;
        } else {
            return false;
        }
    }
}
