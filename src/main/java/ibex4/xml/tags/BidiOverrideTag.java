/*
 * Handles fo:bidi-override by adding an FOBidiOverride inline to the current text destination and
 * pushing it, and leaves the matching pop to Tag.end.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOBidiOverride;
import ibex4.formattingobjects.FOInline;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class BidiOverrideTag extends Tag {

	public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
		FOInline inline = new FOBidiOverride(rc);
		inline.setProperties_ZOrder_Parent(attrs, context,true);
		
		appendInlineToCurrentTextDestination(context, inline);
		
		// The flag is set on the whole rendering context, and nothing in this code ever clears it
		// again.
		rc.setBidiProcessingRequired(true);
		
        context.push(inline);
	}

	public void end(RenderingContext rc, XMLContext context) {
		super.end(rc, context);
	}
	
}
