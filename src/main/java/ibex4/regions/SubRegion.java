/*
 * Holds a region's span reference areas, in order, as its children and passes layout work on to
 * them. RTL column reversal is handed to each span area in turn. Post-layout work first runs the
 * context's vertical alignment helper over the whole sub-region, then expands each positioned
 * block gathered from all span areas. Visitors walk this node and then its children, a lookup
 * finds the span area before a given one, and a new SubRegionWriter is supplied for PDF output.
 */
package ibex4.regions;

import ibex4.collections.GenericList;
import ibex4.destinations.pdf.writers.SubRegionWriter;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.BlockOrInlineLevelNode;
import ibex4.interfaces.IPDFWritable;
import ibex4.interfaces.IPDFWriter;
import ibex4.interfaces.IVisitable;
import ibex4.interfaces.IVisitor;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.TypeHelper;
import ibex4.utils.VerticalAlignmentHelperForSubRegion;

import java.util.Iterator;

import system.IDisposable;

    /**
     * An instance of SubRegion represents one sub-region of a region.
     *
     * It can be made of any number of SpanReferenceAreas.
     */
    public class SubRegion extends BlockOrInlineLevelNode implements IVisitable, system.IDisposable, IPDFWritable 
    {
        public SubRegion(RenderingContext rc)
        {
        	super(rc);
        }

        public void deleteAllSpanReferenceAreas()
        {
            if (! GenericList.empty(_children))
                _children.clear();
        }
        
        public SubRegion push_back(SpanReferenceArea sra)
        {
            _children.push_back(sra);
            // Returns this so that several push_back calls can be chained.
            return this;
        }

        public void reverseColumnsForRTL(RenderingContext rc, FORegion region)
        {
            if (! GenericList.empty(_children))
        	{        			
                Iterator sraitr = _children.iterator();
                while (sraitr.hasNext())
                {
                    SpanReferenceArea sra = (SpanReferenceArea)sraitr.next();
                    sra.reverseColumnsforRTL(rc, region);
                }
        	}
        }

        public void performPostLayoutExpansionAndAlignment(RenderingContext rc)
        {
            // A null helper means vertical alignment is skipped, but the blocks below are still
            // expanded.
            VerticalAlignmentHelperForSubRegion verticalHelper = rc.getVerticalAlignmentHelper(this); 
			if (verticalHelper != null)
				verticalHelper.align((FORegion)this.getParent(), this);

            // The alignment above runs before any block expands itself, and the blocks come from
            // every span area in child order.
            GenericList stack = getPositionedBlocksFromAll_SRA_NRA();

            Iterator blockitr = stack.iterator();
            while (blockitr.hasNext())
            {
                BlockLevelNode block = (BlockLevelNode)blockitr.next();
                block.performPostLayoutExpansionAndAlignment(rc);
            }
        }

        public GenericList getPositionedBlocksFromAll_SRA_NRA ()
        {
            // Each span area appends its blocks to this one shared list, so the result keeps
            // span-area order.
            GenericList result = new GenericList();
            Iterator sraitr = _children.iterator();
            while (sraitr.hasNext())
            {
                SpanReferenceArea sra  = (SpanReferenceArea)sraitr.next();
                sra.getPositionedBlocksFromAll_SRA_NRA (result);
            }
            return result;
        }

    	public boolean empty()
    	{
    		return GenericList.empty(_children);
    	}

        public void Dispose()
        {
            _children.clear();
        }

        
        /**
         * Sets the parent of the flow to this sub-region's own parent.
         */
        protected void setParentOfFlowToRegionOrSubRegion(ObjectWithAttributes flow)
        {
        	// The flow is attached to the parent of this sub-region, not to the sub-region itself.
        	flow.setParent(getParent());
        }
        public void accept(IVisitor visitor)
        {
            visitor.push(this);
            // Push comes before visit and pop after it. Children are visited only if the visitor
            // is not finished after visiting this node, and pop runs either way.
            visitor.visit( this );
            if (! visitor.getFinished() && ! GenericList.empty(_children))
            {
                _children.accept(visitor); // visitor pattern
            }
            visitor.pop();
        }

		public GenericList getSRAs() {
			return _children;
		}

		public SpanReferenceArea getSRA_first() {
			return (SpanReferenceArea)_children.first();
		}
		
		public SpanReferenceArea getSRA_last() {
			return (SpanReferenceArea)_children.last();
		}
		

		public void clear() {
			if (_children != null) _children.clear();
		}

		public int getSpanReferenceAreaCount() {
			if (GenericList.empty(_children))
				return 0;
			return _children.size();
		}

		public SpanReferenceArea getSpanReferenceAreaBeforeThisOne(SpanReferenceArea other)
		{
			if (GenericList.empty(_children) ||
				other == null)
				return null;
			
			// This holds the last child seen before a reference-identical match. For children [A,
			// B, C], other C gives B and other A gives null. If other is not a child, the loop
			// runs to the end and C is returned.
			Object preceding = null;
			for (int i=0; i < _children.size(); i++)
			{
				Object current = _children.getAt(i);
				if (TypeHelper.ReferenceEquals(other,current))
					break;
				preceding = current;
			}
			// The instanceof test also rejects null, so a preceding child that is not a
			// SpanReferenceArea yields null.
			if (preceding != null && preceding instanceof SpanReferenceArea)
				return (SpanReferenceArea)preceding;
			else
				return null;
		}

		public IPDFWriter getWriter()
		{
			return new SubRegionWriter();
		}
    }
