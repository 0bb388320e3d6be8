/*
 * Creates inline elements, using footnote or marginalia anchors when the inline sits directly
 * inside a footnote or marginalia.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOFootnote;
import ibex4.formattingobjects.FOInline;
import ibex4.formattingobjects.FOInlineFootnoteAnchor;
import ibex4.formattingobjects.FOInlineMarginaliaAnchor;
import ibex4.formattingobjects.FOMarginalia;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

/**
 * 
 *
 * This class implements the start/end operations for an FOInline.
 * 
 */
public class InlineTag extends Tag
{
	public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
	{
		FOInline inline = null;
		// If the top object is a footnote, the inline becomes a footnote anchor carrying that
		// footnote's number. Marginalia are handled the same way with their own number. Any other
		// top object gets a plain inline.
		ObjectWithAttributes top = context.peek();
		if ( top instanceof FOFootnote ) {
			FOFootnote fn = (FOFootnote) top;
			FOInlineFootnoteAnchor anchor = new FOInlineFootnoteAnchor(rc, fn.getFootnoteNumber());
			inline = anchor;
		}
		else if ( top instanceof FOMarginalia ) {
			FOMarginalia fn = (FOMarginalia) top;
			FOInlineMarginaliaAnchor anchor = new FOInlineMarginaliaAnchor(rc, fn.getMarginaliaNumber());
			inline = anchor;
		}
		else {
			inline = new FOInline(rc);
		}
		// The creation attributes are stored before properties are set. The inline is then
		// appended to the current text destination and pushed.
		inline.setCreationAttributes(attrs).setProperties_ZOrder_Parent(attrs, context, true);
		appendInlineToCurrentTextDestination(context, inline);
		context.push(inline);
	}

	/**
	 * Adds nothing to the base end.
	 */
	public void end(RenderingContext rc, XMLContext context)
	{
		super.end(rc, context);
	}
	
}
