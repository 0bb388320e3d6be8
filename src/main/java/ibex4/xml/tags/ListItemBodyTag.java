/*
 * Handles fo:list-item-body. It creates an FOListItemBody, warns when start-indent is missing, and
 * sets the body on the nearest FOListItem ancestor.
 */
package ibex4.xml.tags;

import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOListItem;
import ibex4.formattingobjects.FOListItemBody;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class ListItemBodyTag extends AbstractBlockTag {

	@Override
	protected void checkAttributesAndConfigure(BlockLevelNode block) {
		// This only logs, and the block is still created and attached when start-indent is absent.
		if ( !block.getHasProperty(Ids.START_INDENT) ) {
			Logger.getLogger().warning( "fo:list-item-body at " 
					+ block.getXMLLocation() 
					+ " has no start-indent attribute, will overlap fo:list-item-label, usually start-indent='body-start()'" );
		}
	}
	
	@Override
	protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context) {
		return new FOListItemBody(rc);
	}
	
	@Override
	public void attachChildObjectToParent(XMLContext context, BlockLevelNode block) {
		ObjectWithAttributes parent = block.getParent();
		// Walks up past any wrapping objects to the first FOListItem. If there is no such
		// ancestor, the body is not set on anything.
		while ( parent != null ) {
			if ( parent instanceof FOListItem ) {
				FOListItem list_item = (FOListItem) parent;
				// The label is set only when its own tag attaches, so a null label here means the
				// body came first in the document. The body is still set either way.
				if ( list_item.getLabel() == null ) {
					Logger.getLogger().warning(
							context.getXMLLocation()
							+ " an fo:list-block should contain an fo:list-item-label before the fo:list-item-body, "
							+ "this is a warning only, output will still be correct"
							
							);
				}
				list_item.setBody((FOListItemBody)block);
				return;
			} 
			parent = parent.getParent();
		}
	}


}
