/*
 * Handles a marginalia body. It creates an FOMarginaliaBody and sets it as the body of the nearest
 * FOMarginalia ancestor.
 */
package ibex4.xml.tags;

import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOMarginalia;
import ibex4.formattingobjects.FOMarginaliaBody;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class MarginaliaBodyTag extends AbstractBlockTag {
	
	@Override
	protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context) {
		return new FOMarginaliaBody(rc);
	}
	
	@Override
	public void attachChildObjectToParent(XMLContext context, BlockLevelNode block) {
		ObjectWithAttributes parent = block.getParent();
		// Intermediate ancestors are skipped, and if no FOMarginalia ancestor exists the body is
		// not attached.
		while ( parent != null ) {
			if ( parent instanceof FOMarginalia ) {
				FOMarginalia fn = (FOMarginalia) parent; 
				fn.setBody((FOMarginaliaBody)block);
				return;
			} 
			parent = parent.getParent();
		}
	}


}
