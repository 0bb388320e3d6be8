/*
 * Creates a citation list separator and makes it the separator of the enclosing index page
 * citation list.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOIndexPageCitationList;
import ibex4.formattingobjects.FOIndexPageCitationListSeparator;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class IndexPageCitationListSeparatorTag extends Tag
{
	public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
	{
		FOIndexPageCitationListSeparator reference = new FOIndexPageCitationListSeparator(rc);
		// The byte offset of the current element in the context's iterator is stored on the
		// separator. FolioPrefixHelper.readXMLFromIndexPageCitationListSeparator reads a fragment
		// from an offset of this kind.
		reference
			.setByteOffset(context.current_itr.getOffsetOfCurrentElement())
			.setProperties_ZOrder_Parent(attrs, context, true);
		FOIndexPageCitationList list = context.getContainingIndexPageCitationList();
		// Without an enclosing citation list the separator is only logged, yet it is still pushed
		// onto the context.
		if ( list == null ) {
			Logger.getLogger().info("found a index-page-citation-list-separator not inside a index-page-citation-list");
		}
		else {
			list.setIndexPageCitationListSeparator(reference);
		}

		context.push(reference);
	}
}
