/*
 * Creates index key references and appends each to the index page citation list that encloses it.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericMap;
import ibex4.formattingobjects.FOIndexKeyReference;
import ibex4.formattingobjects.FOIndexPageCitationList;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class IndexKeyReferenceTag extends Tag
{
	public void start(RenderingContext rc, XMLContext context, GenericMap attrs)
	{
		FOIndexKeyReference reference = new FOIndexKeyReference(rc);
		reference.setProperties_ZOrder_Parent(attrs, context, true);
		// Outside a citation list the reference is only logged at info level and not attached, but
		// it is still pushed onto the context.
		FOIndexPageCitationList list = context.getContainingIndexPageCitationList();
		if ( list == null ) {
			Logger.getLogger().info("found a index-key-reference not inside a index-page-citation-list");
		}
		else {
			list.push_back(reference);
		}

		context.push(reference);
	}
}
