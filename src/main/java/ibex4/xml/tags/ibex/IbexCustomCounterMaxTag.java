/*
 * Handles the start of an ibex:custom-counter-max element. It builds a max-value page number
 * citation inline from the element's attributes. If no counter name was given it logs a warning
 * but still keeps the inline. It then appends the inline to the current text destination and
 * pushes it onto the context.
 */
package ibex4.xml.tags.ibex;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOCustomPageNumberCitation_InsertMaxValue;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;
import ibex4.xml.tags.Tag;

public class IbexCustomCounterMaxTag extends Tag {

    public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {

        FOCustomPageNumberCitation_InsertMaxValue inline = new FOCustomPageNumberCitation_InsertMaxValue(rc);

        inline.setProperties_ZOrder_Parent(attrs, context, true);
        // 271 is the counter-name property
        if (!inline.getHasProperty(Ids.COUNTER_NAME)) {
            Logger.getLogger().warning("ibex:custom-counter-max element is missing the counter-name attribute");
        }
        appendInlineToCurrentTextDestination(context, inline);

        context.push(inline);

    }

}
