/*
 * Creates a scaling-value citation inline for the element and appends it to the current text
 * destination. It then pushes the inline onto the context, so that nested content and the end tag
 * see it as the current object.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.constants.Ids;
import ibex4.formattingobjects.FOScalingValueCitation;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/*
 * A citation of the scaled value of an object
 * referenced by its ref-id.
 */
public class ScalingValueCitationTag extends Tag {

    @Override
    public void start(RenderingContext rc, XMLContext context,
                GenericMap attrs) {

        InlineLevelNode inline = new FOScalingValueCitation(rc);
        inline.setProperties_ZOrder_Parent(attrs, context, true);

        // A missing ref-id only logs a warning; the inline is still created, appended and pushed.
        if ( ! inline.getHasProperty(Ids.REF_ID) ) {
            Logger.getLogger().warning("a scaling-value-citation "+
                "does not have a ref-id attribute");
        }
        
        inline.get(Ids.REF_ID).getSpecifiedWithUnits();
        
        appendInlineToCurrentTextDestination(context, inline);
        
        context.push(inline);
    }
}
