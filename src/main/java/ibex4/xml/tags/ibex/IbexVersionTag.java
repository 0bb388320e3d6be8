/*
 * Handles the start of the version element by creating an IbexVersion inline from its attributes,
 * appending it to the current text destination and pushing it onto the context.
 */
package ibex4.xml.tags.ibex;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.IbexVersion;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;
import ibex4.xml.tags.Tag;

public class IbexVersionTag extends Tag {

	public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
        InlineLevelNode inline = new IbexVersion(rc);
        inline.setProperties_ZOrder_Parent(attrs, context, true);
        appendInlineToCurrentTextDestination(context, inline);        
        context.push(inline);

    }
	
}
