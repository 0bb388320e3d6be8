/*
 * Handles a marginalia element. It creates an FOMarginalia and adds it to the nearest ancestor
 * implementing IContainFootnotesOrMarginalia. On end, it flags the current page sequence as
 * containing marginalia before the base end handling runs.
 */
package ibex4.xml.tags;

import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOMarginalia;
import ibex4.formattingobjects.FOPageSequence;
import ibex4.interfaces.IContainFootnotesOrMarginalia;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class MarginaliaTag extends AbstractBlockTag {

	@Override
	protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context) {
		return new FOMarginalia(rc);
	}

	
	// overridden to set containsMarginalia in page-sequence
	@Override
	public void end( RenderingContext rc, XMLContext context ) {
		FOPageSequence ps = rc.getCurrentPageSequence();
		ps.setContainsMarginalia(true);

		super.end(rc, context);
	}
	
	@Override
	public void attachChildObjectToParent(XMLContext context, BlockLevelNode block) {
		ObjectWithAttributes parent = block.getParent();
		while ( parent != null ) {
			if ( parent instanceof IContainFootnotesOrMarginalia ) {
				IContainFootnotesOrMarginalia footnote = (IContainFootnotesOrMarginalia) parent;
				footnote.addMarginalia((FOMarginalia)block);
				break;
			} 
			parent = parent.getParent();
		}
		
		// This runs whether or not a container was found above.
		block.appendInheritedAttributesUpToFlow();
		
		Object top = context.peek();
		// The containing list block from the context is recorded only when a marginalia is on top
		// of the context stack.
		if ( top instanceof FOMarginalia ) {
			FOMarginalia body = (FOMarginalia) top;
			body.setClosestAncestorListBlock(context.getContainingListBlock());
		}
	}

	
}
