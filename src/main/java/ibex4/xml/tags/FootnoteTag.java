/*
 * Builds footnote blocks, registers each with the nearest ancestor that can hold footnotes, and
 * flags the page sequence as containing footnotes when the footnote ends.
 */
package ibex4.xml.tags;

import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOFootnote;
import ibex4.formattingobjects.FOPageSequence;
import ibex4.interfaces.IContainFootnotesOrMarginalia;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.xml.XMLContext;

public class FootnoteTag extends AbstractBlockTag
{
	protected BlockLevelNode makeBlock(RenderingContext rc, XMLContext context)
	{
		return new FOFootnote(rc);
	}

	public void end(RenderingContext rc, XMLContext context)
	{
		// The current page sequence is flagged before the base end runs.
		FOPageSequence ps = rc.getCurrentPageSequence();
		ps.setContainsFootnotes(true);
		super.end(rc, context);
	}

	/**
	 * The footnote goes to the first ancestor implementing IContainFootnotesOrMarginalia.
	 * Inherited attributes are then appended up to the flow. If the context's top object is a
	 * footnote, it is given the context's containing list block.
	 */
	public void attachChildObjectToParent(XMLContext context,
			BlockLevelNode block) {
		ObjectWithAttributes parent = block.getParent();
		while ( parent != null ) {
			if ( parent instanceof IContainFootnotesOrMarginalia ) {
				((IContainFootnotesOrMarginalia) parent).addFootnote((FOFootnote) block);
				break;
			}
			parent = parent.getParent();
		}
		block.appendInheritedAttributesUpToFlow();
		
		ObjectWithAttributes top = context.peek();
		if ( top instanceof FOFootnote ) {
			FOFootnote body = (FOFootnote)top;
			body.setClosestAncestorListBlock(context.getContainingListBlock());
		}
	}
}
