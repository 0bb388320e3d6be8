package ibex4.regions;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.writers.SpanReferenceAreaWriter;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.interfaces.AReferenceArea;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;

import java.util.Iterator;

/**
 * Abstract container whose children are normal flow areas, one for each column of a span. Span
 * type 0 marks the all-columns span. Subclasses decide getLeftColumnIsSmaller and the layout
 * behaviour. The keep queries look at the last block of the last column and the first block of the
 * first column, and getHasAnyBlocks scans every column.
 */
public abstract class SpanReferenceArea extends BlockLevelNode  implements AReferenceArea, IPDFWritable, IVisitable {
  protected int _spanType;
  public SpanReferenceArea(RenderingContext rc, int spanType)
  {
    super(rc);
      _spanType = spanType;
  }
    public IPDFWriter getWriter() {
        return new SpanReferenceAreaWriter();
    }

    public GenericList getNFRAs() {
        // Returns the live child list, so SolutionHelperAdaptor_SRA_All.remove_first changes this
        // area directly.
        return _children;
    }
    public int getNFRA_count() {
        return _children.size();
    }
    public NormalFlowReferenceArea getNFRA_first() {
        return (NormalFlowReferenceArea)_children.first();
    }
	public void reverseColumnsforRTL(RenderingContext rc, FORegion region) {
        // Do nothing by default
	}
    public boolean getIsAllColumns(){
        // Span type 0 is the all-columns span
        return (_spanType == 0);
    }
    public abstract boolean getLeftColumnIsSmaller();

	public void push_back(NormalFlowReferenceArea block) {
		// Null is skipped. Unlike the normal flow area's push_back, the column's parent is not set
		// here.
		if (block != null) {
			_children.push_back(block);
		}
	}
	public void performPostLayoutExpansionAndAlignment(
		RenderingContext rc)
	{
	}
	public GenericList getChildrenWhichWouldNeedToSplitForThisToSplit()
	{
		return null;
	}
    public void setSpaceAfterOnLastChild(RenderingContext rc, int requestedSpaceAfter) {
        // Gives the last child, if any, the requested space after.
        if (!GenericList.empty(_children)) {
            BlockLevelNode last = (BlockLevelNode) _children.last();
            // The requested value replaces any existing space after; it is not added to it.
            last.space_after = requestedSpaceAfter;
        }
    }
    public NormalFlowReferenceArea getNRA_last() {
        return (NormalFlowReferenceArea) _children.last();
    }
    public void getPositionedBlocksFromAll_SRA_NRA(GenericList result) {
        // Blocks are appended column by column, in child order.
        for (Iterator nfraitr = _children.iterator(); nfraitr.hasNext(); ) {
            NormalFlowReferenceArea nfra = (NormalFlowReferenceArea) nfraitr.next();
            nfra.getPositionedBlocks(result);
        }
    }
	public void accept(IVisitor visitor) {
		visitor.push(this);
		visitor.visit(this);
		// The visitor's stack is pushed before the visit and popped even when it has finished,
		// which keeps it balanced.
		if (!visitor.getFinished() && !GenericList.empty(_children)) {
	          _children.accept(visitor);
		}
		visitor.pop();
	}
    public boolean getIsSameSpanTypeAs(SpanReferenceArea other) {
        if (other == null)
            return false;
        // The comparison uses the concrete subclass, not _spanType. Two areas of any other
        // subclass compare false, even an area compared with itself.
        if ((this instanceof SpanReferenceArea_All) &&
                (other instanceof SpanReferenceArea_All))
            return true;
        if ((this instanceof SpanReferenceArea_None) &&
                (other instanceof SpanReferenceArea_None))
            return true;
        return false;
    }
    public boolean getLastBlockHasKeepWithNextOnPage() {
        // We need to know if the last block on a page has keep_with_next.
        // SpanReferenceArea -> NormalFlowReferenceArea -> last child block.
        if (empty())
            return false;
        // Only the last column is inspected: if it is empty the answer is false, even when earlier
        // columns hold blocks.
        NormalFlowReferenceArea nra = (NormalFlowReferenceArea) _children.last();
        if (nra.empty())
            return false;
        ObjectWithAttributes last_child = nra.getLastChild();
        if (last_child == null)
            return false;
        // Children that are not block nodes never count as keeping with the next block.
        if (!(last_child instanceof BlockLevelNode))
            return false;
        if (last_child.getHasKeepWithNextWithinPageOrColumn())
            return true;
        return false;
    }
    public boolean getFirstBlockHasKeepWithPrevOnPage()
    {
        if (empty())
            return false;
        // Mirrors the keep-with-next check at the start of the span: only the first block of the
        // first column is tested.
        NormalFlowReferenceArea nra = (NormalFlowReferenceArea) _children.first();
        if (nra.empty())
            return false;
        ObjectWithAttributes first_child = nra.first();
        if (first_child == null)
            return false;
        if (!(first_child instanceof BlockLevelNode))
            return false;
        if (first_child.getHasKeepWithPrevWithinPage())
            return true;
        return false;
    }
    public boolean getHasAnyBlocks() {
        // Checks if at least one block is present.
        if (empty())
            return false;
        // Returns true at the first non-empty column. A span whose columns are all empty has no
        // blocks.
        for (Iterator nraitr = _children.iterator(); nraitr.hasNext(); ) {
            NormalFlowReferenceArea nra = (NormalFlowReferenceArea) nraitr.next();
            if (!nra.empty())
                return true;
        }
        return false;
    }
}
