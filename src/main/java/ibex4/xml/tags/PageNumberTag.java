/*
 * Handles fo:page-number. Start inserts the current folio prefix and then appends and pushes an
 * FOPageNumber inline, and end inserts the folio suffix.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOPageNumber;
import ibex4.formattingobjects.InlineLevelNode;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class PageNumberTag extends TagWithFolioPrefixSupport {

	public void start(RenderingContext rc, XMLContext context, GenericMap attrs) {
		FolioPrefixHelper.insertFolioPrefix(rc, context);
		
		InlineLevelNode inline = new FOPageNumber(rc);
		inline.setProperties_ZOrder_Parent(attrs, context, true);
		appendInlineToCurrentTextDestination(context, inline);

		context.push(inline);
	}

	public void end(RenderingContext rc, XMLContext context) {
		// The suffix is inserted after the base end handling, so it follows the page number in the
		// text.
		super.end(rc, context);
		FolioPrefixHelper.insertFolioSuffix(rc, context);
	}

}
