/*
 * Closes an index page citation list by taking its collected children out of the tree and passing
 * them to IndexHelper, which generates the list's content.
 */
package ibex4.xml.tags;

import ibex4.collections.GenericList;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.formattingobjects.FOFlow;
import ibex4.formattingobjects.FOIndexPageCitationList;
import ibex4.indexing.IndexHelper;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.object;
import ibex4.xml.XMLContext;

public class IndexPageCitationListTag extends BlockTag
{
	protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context)
	{
		return new FOIndexPageCitationList(rc);
	}

	/**
	 * Nothing happens unless the context's top object is a citation list; in that case the method
	 * returns without popping. The children are copied before clearing, so saved still holds them
	 * after the list is emptied.
	 */
	public void end(RenderingContext rc, XMLContext context) {
		ObjectWithAttributes top = context.peek();
		if ( !(top instanceof FOIndexPageCitationList) ) return;
		FOIndexPageCitationList list = (FOIndexPageCitationList) top;

		// detach the list's children; the helper regenerates the content from them
		GenericList saved = new GenericList(list.getChildren());
		list.getChildren().clear();
		context.pop();

		ObjectWithAttributes list_parent = list.getParent();
		// Only when the parent is a block-or-inline node other than a flow, and the list is that
		// parent's last child by reference, is the list removed from the parent. Otherwise the
		// tree is left as it is.
		if ( !(list_parent instanceof FOFlow) && list_parent instanceof BlockOrInlineLevelNode ) {
			BlockOrInlineLevelNode parent = (BlockOrInlineLevelNode) list.getParent();
			if ( parent != null && !parent.empty() && object.ReferenceEquals(parent.getLastChild(), list) ) {
				parent.getChildren().remove_last();
			}
		}
		// The helper receives the emptied list and its saved children.
		IndexHelper helper = new IndexHelper();
		helper.generate(rc, context, list, saved);
	}
	
}
