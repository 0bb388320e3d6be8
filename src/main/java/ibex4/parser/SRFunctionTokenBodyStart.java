/*
 * Evaluates body-start() with no operands. It adds the start indent of the list block that manages
 * the container, that list block's provisional distance between starts, and the start intrusion
 * reported by the layout. The sum is pushed as a token with units 5.
 */
package ibex4.parser;

import ibex4.constants.Ids;
import ibex4.formattingobjects.FOFootnote;
import ibex4.layout.LayoutManager;
import ibex4.logical.ObjectWithAttributes;
import ibex4.properties.Property;

import java.util.Stack;

public class SRFunctionTokenBodyStart extends SRFunctionToken
{

    public SRFunctionTokenBodyStart()
    {
        group = 1;
        type = 7;
        precedence = 5;
        chars = "body-start";
    }

    @Override
    public void evaluate(ShiftReduceParser parser, Stack operands)
    {
        // The container must not be null here, because it is dereferenced with no check.
        ObjectWithAttributes container = parser.getContainer();
        ObjectWithAttributes managingList = container.getContainingListBlock();
        int startIndent = 0;
        int provsionalDistance = 0;
        // A footnote with no containing list block looks for one through its closest ancestor list
        // block instead.
        if (managingList == null && container instanceof FOFootnote)
        {
            //footnotes find their list block via their closest ancestor
            FOFootnote note = (FOFootnote)container;
            managingList = note.getClosestAncestorListBlock();
        }
        if (managingList != null)
        {
            Property prProvisionalDistance = managingList.get(Ids.PROVISIONAL_DISTANCE_BETWEEN_STARTS);
            provsionalDistance = prProvisionalDistance.getMps(managingList);
            startIndent = managingList.getIndentStart(false);
            // In right-to-left lists the end indent is used in place of the start indent.
            if (managingList.traits_rtl)
            {
                startIndent = managingList.getIndentEnd(false);
            }
        }
        int startIntrustionAdjustment = LayoutManager.getMaxStartIntrusion(container.getRC(), null, container);
        if (managingList != null)
        {
            //Adjust for removal of start intrusion
            startIntrustionAdjustment = Math.max(0, startIntrustionAdjustment - managingList.start_encroachment);
        }
        // Without a list block the indent and distance stay 0, so the result is just the
        // intrusion; with indent 10000, adjustment 3000 and distance 24000 it is 37000.
        int bodyStart = startIndent + startIntrustionAdjustment + provsionalDistance;
        SRToken result = new SRToken(0, 5, "", bodyStart);
        operands.push(result);
    }
}
