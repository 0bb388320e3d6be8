/*
 * Builds footnote body blocks and attaches each one to the nearest enclosing footnote.
 */
package ibex4.xml.tags;

import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOFootnote;
import ibex4.formattingobjects.FOFootnoteBody;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class FootnoteBodyTag extends AbstractBlockTag
{
	protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context)
	{
		return new FOFootnoteBody(rc);
	}

	/**
	 * Walks up from the block's parent and calls setBody on the first FOFootnote found. If none is
	 * found, the body is attached to nothing here. The cast relies on makeBlock producing an
	 * FOFootnoteBody.
	 */
	public void attachChildObjectToParent(XMLContext context,
			BlockLevelNode block) {
		ObjectWithAttributes parent = block.getParent();
		while ( parent != null ) {
			if ( parent instanceof FOFootnote ) {
				FOFootnote fn = (FOFootnote) parent;
				fn.setBody((FOFootnoteBody) block);
				break;
			}
			parent = parent.getParent();
		}
	}
	
}
