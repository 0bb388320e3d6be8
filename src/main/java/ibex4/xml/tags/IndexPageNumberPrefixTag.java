/*
 * Creates an index page number prefix, records its byte offset, and appends it to the enclosing
 * index key reference.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOIndexKeyReference;
import ibex4.formattingobjects.FOIndexPageNumberPrefix;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class IndexPageNumberPrefixTag extends Tag
{
	public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
	{
		FOIndexPageNumberPrefix reference = new FOIndexPageNumberPrefix(rc);
		// The offset of the current element is stored so the prefix can later be located in the
		// intermediate format.
		reference
			.setByteOffset(context.current_itr.getOffsetOfCurrentElement())
			.setProperties_ZOrder_Parent(attrs, context, true);
		FOIndexKeyReference list = context.getContainingIndexKeyReference();
		// With no enclosing key reference the prefix is logged at info level, not attached, and
		// still pushed.
		if ( list == null ) {
			Logger.getLogger().info("found a index-page-number-prefix not inside a index-key-reference");
		}
		else {
			list.push_back(reference);
		}

		context.push(reference);
	}
}
