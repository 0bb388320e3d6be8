/*
 * Creates a citation range separator and makes it the range separator of the enclosing index page
 * citation list.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOIndexPageCitationList;
import ibex4.formattingobjects.FOIndexPageCitationRangeSeparator;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class IndexPageCitationRangeSeparatorTag extends Tag
{
	public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
	{
		FOIndexPageCitationRangeSeparator reference = new FOIndexPageCitationRangeSeparator(rc);
		// The offset of the current element in the context's iterator is kept on the separator.
		// FolioPrefixHelper.readXMLFromIndexPageCitationRangeSeparator takes an offset of this
		// kind.
		reference
			.setByteOffset(context.current_itr.getOffsetOfCurrentElement())
			.setProperties_ZOrder_Parent(attrs, context, true);
		FOIndexPageCitationList list = context.getContainingIndexPageCitationList();
		// Without an enclosing citation list the separator is only logged, but it is still pushed.
		if ( list == null ) {
			Logger.getLogger().info("found a index-page-citation-range-separator not inside a index-page-citation-list");
		}
		else {
			list.setIndexPageCitationRangeSeparator(reference);
		}

		context.push(reference);
	}
}
