/*
 * Block tag handler for fo:list-block that creates an FOListBlock, leaving the rest of start and
 * end handling to AbstractBlockTag.
 */
package ibex4.xml.tags;

import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOListBlock;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class ListBlockTag extends AbstractBlockTag {

	@Override
	protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context) {
		return new FOListBlock(rc);
	}
}
