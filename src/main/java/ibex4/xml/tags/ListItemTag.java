package ibex4.xml.tags;

import ibex4.exceptions.IbexException;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOListBlock;
import ibex4.formattingobjects.FOListItem;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class ListItemTag extends AbstractBlockTag {

	@Override
	protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context) {
		return new FOListItem(rc);
	}
	
	@Override
	public void attachChildObjectToParent(XMLContext context, BlockLevelNode block) {
		ObjectWithAttributes parent = block.getParent();
		while ( parent != null ) {
			if ( parent instanceof FOListBlock ) {
				FOListBlock list = (FOListBlock) parent;
				list.add((FOListItem)block);
				return;
			} 
			parent = parent.getParent();
		}
	}
	
	/**
	 * in strict mode throws an ibex exception if the list item does not have both list item body and list item label, then continues with the normal behaviour
	 */
	@Override
	protected void preEnd( RenderingContext rc, XMLContext context, BlockLevelNode block ) {
		if ( rc.Settings.Strict ) {
			//  ensure it has both a label and a body
			if ( block instanceof FOListItem ) {
				FOListItem list_item = (FOListItem) block;
				if ( list_item.getLabel() == null ) {
					throw new IbexException( 
							"list-item at " + list_item.getXMLLocation() + " must have a list-item-label" );
				} else if ( list_item.getBody() == null ) {
					throw new IbexException( 
							"list-item at " + list_item.getXMLLocation() + " must have a list-item-body" );
				}
			}
		}
		super.preEnd(rc, context, block);
	}
}
