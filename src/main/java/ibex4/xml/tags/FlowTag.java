/*
 * Starts the single fo:flow of a page sequence. It requires an FOPageSequence on top of the stack,
 * ignores any later flow in the same sequence, and pushes a new FOFlow whose flow-name becomes the
 * assembler's current region name. Set properties that are neither inherited nor property 177 are
 * reported at info level as not applicable.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.FOFlow;
import ibex4.formattingobjects.FOPageSequence;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.StringHelper;
import ibex4.xml.XMLContext;

/** Associated with the <code>fo:flow</code> element. */
public class FlowTag extends Tag {

    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
        ObjectWithAttributes top = context.peek();
        // A flow outside a page sequence is a fatal error, not a warning.
        if (! (top instanceof FOPageSequence)) {
            throw new IbexException(context.getXMLLocation()  
                    + " Found a "
                    + "flow"
                    + " element not inside a "
                    + "page-sequence"
                    + " element");
        }
        FOPageSequence pageSequence = (FOPageSequence)top;
        
        // Example: the second fo:flow in a sequence sees a count of 1, is logged, and has its
        // whole subtree skipped through the iterator, so nothing is pushed and none of its
        // children are processed. The count only grows for accepted flows.
        if (pageSequence.getFlowElementCount() > 0) {
            Logger.getLogger().warning("A page sequence with master-reference '"
                            + pageSequence.get(Ids.MASTER_REFERENCE).getString(pageSequence)
                            + "' contains more than one fo:flow.  The XSL-FO standard requires that " +
                            "a fo:page-sequence contain exactly one fo:flow. "
                            + "All but the first one are ignored");
            context.current_itr.skipRestOfCurrentElement();
            return;
        }
        pageSequence.incrementFlowElementCount();
        
        /*
         * Make sure we have a valid flow name.
         */
        String name = attrs.getString("flow-name");
        // flow-name is read from the raw attributes before the FOFlow exists, and an empty or
        // missing value aborts with an exception.
        if (StringHelper.empty(name)) {
            throw new IbexException("flow has no flow-name attribute ");
        }
        
        FOFlow flow = new FOFlow(rc);
        flow.setProperties_ZOrder_Parent(attrs, context, true);
        // Walks every property id from 0 to 333, skipping 177 and the inherited ones. Any other
        // property that is set only produces an info message and is left on the flow.
        for (short i = 0; i < 334; i++) {
            if (i == 177
                || Ids.inherited[i]) {
                continue;  // always allow the inherited attributes,
                // and the flow name, which is the same idea.
            }
            if (flow.getHasProperty(i)) {
                Logger.getLogger().info("property " + Ids.names[i] + " is not applicable to a fo:flow");
            }
                
        }
        
        context.push(flow);
        // Marks the sequence as having output from a flow, and then gives the assembler the
        // flow-name checked above as its current region name.
        pageSequence.setAnyFlowsOutput(true);
        context.assembler.setCurrentRegionName(name);        
    }
}
