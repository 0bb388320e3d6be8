/*
 * Handles fo:list-item-label. It creates an FOListItemLabel, warns when end-indent is missing, and
 * sets the label on the nearest FOListItem ancestor, warning for any fo:list-item-body it passes
 * on the way.
 */
package ibex4.xml.tags;

import ibex4.constants.Ids;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOListItem;
import ibex4.formattingobjects.FOListItemBody;
import ibex4.formattingobjects.FOListItemLabel;
import ibex4.logging.Logger;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class ListItemLabelTag extends AbstractBlockTag {

	@Override
	protected void checkAttributesAndConfigure(BlockLevelNode block) {
		// This only logs, and a label without end-indent is still created and attached.
		if ( !block.getHasProperty(Ids.END_INDENT) ) {
			Logger.getLogger().warning( "fo:list-item-label at " 
					+ block.getXMLLocation() 
					+ " has no end-indent attribute, will overlap fo:list-item-body, usually end-indent='label-end()'" );
		}
	}

	@Override
	protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context) {
		return new FOListItemLabel(rc);
	}

	@Override
	public void attachChildObjectToParent(XMLContext context, BlockLevelNode block) {
		ObjectWithAttributes parent = block.getParent();
		// For example, a label inside a body inside a list item logs one warning at the body and
		// is then still set as that item's label. With no FOListItem ancestor, nothing is set.
		while ( parent != null ) {
			if ( parent instanceof FOListItem ) {
				FOListItem list_item = (FOListItem) parent;
				list_item.setLabel((FOListItemLabel)block);
				break;
			} 
			if ( parent instanceof FOListItemBody ) {
				Logger.getLogger().warning( 
						context.getXMLLocation()
						+ " found an fo:list-item-label contained in an fo:list-item-body, fo:list-item-label should be child of fo:list-item"
						);
			}
			// loop until first ObjectWithAttribute marked as a ListItem is found
			// a ListItemLabel could be wrapped in a block or inline
			parent = parent.getParent();
		}
	}
}
