package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.formatters.FormattingResult;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOFootnote;
import ibex4.interfaces.IVisitor;
import ibex4.logical.LogicalPage;
import ibex4.regions.FORegion;
import ibex4.regions.FootnoteReferenceArea;
import ibex4.regions.MainReferenceArea;
import ibex4.renderer.RenderingContext;
import ibex4.visitors.BreakAfterPromotionVisitor;
import ibex4.visitors.OverflowReportingVisitor;

import java.util.Iterator;

public class PageLayoutManager {
	public PageLayoutManager() { }

	public void layoutBodyRegion(RenderingContext rc, AreaStack stack, LogicalPage page, GenericList pendingBlocks, GenericList pendingFootnotes, boolean data_is_complete) {
		FORegion region = stack.getRegion();
		if( region == null ) {
			return;
		}
		
		boolean bodyHasContent =
			!GenericList.empty(region.getUnpositionedNormalBlocks()) ||
			!GenericList.empty(region.getUnpositionedFootnoteBlocks()) ||
			!GenericList.empty(region.getUnpositionedBeforeFloats());
		
		if( !bodyHasContent ) {
			FormattingResult result = new FormattingResult();
			result.no_content = true;
			rc.setLastFormattingResult(result);
			return;
		}

		LayoutManager manager = new LayoutManager();
		MainReferenceArea mra = region.getMainReferenceArea();
		mra.setAreaFieldsAndColorsFrom(region,true,false);
		mra.allocation_block_progression_dimension = mra.content_block_progression_dimension = region.content_block_progression_dimension;
		mra.allocation_inline_progression_dimension = mra.content_inline_progression_dimension = region.content_inline_progression_dimension;
		GenericList blocks = region.getUnpositionedNormalBlocks();
		promoteAnyBreakAftersOnLastChildren(blocks);
		manager.layout_region(rc, stack, blocks, pendingBlocks, pendingFootnotes, data_is_complete);
		region.performPostLayoutExpansionAndAlignment(rc);
		if( !region.getFootnoteReferenceArea().empty() && region.getHeightOfFootnotes() > 0 ) {
			layoutFootnotes(rc, page, region);
		}

		/*
		 * For all pending footnotes, set the isPendingFromPreviousPage flag
		 */
		Iterator fnitr = pendingFootnotes.iterator();
		while( fnitr.hasNext() ) {
			FOFootnote fn = (FOFootnote)fnitr.next();
			fn.setPendingFromPreviousPageFlag(true);
		}
	}
	
	
	public void layoutStaticRegions(LogicalPage page) {

		GenericList body_regions= page.getBodyRegions();

		RenderingContext rc = page.getRC();

		GenericList regions = page.getUsedRegions();
		Iterator regionitr = regions.iterator();
		while( regionitr.hasNext() ) {
			FORegion region = (FORegion)regionitr.next();

			/*
			 * If the area is empty, there is no need to render it.
			 */
			if( region.empty() ) {
				continue;
			}
			if( body_regions != null && body_regions.contains(region) ) {
				/*
				 * Body regions are skipped here, unless a blank page
				 * is being forced.
				 */
				if( !rc.getAssembler().getForcingBlankPage() ) {
					continue;
				}
			}
			
			LayoutManager manager = new LayoutManager();
			AreaStack stack = new AreaStack( page.getPageViewportArea(), page.getPageReferenceArea(), region );
			GenericList blocks = region.getUnpositionedNormalBlocks();
			rc.setCurrentFlowRouting(region.getFlowRouting(rc));
			manager.layout_region(rc, stack, blocks, null, null, true);
			region.applyBidi(rc);
			region.performPostLayoutExpansionAndAlignment(rc);
			reportOverflows(region);

		}
	}
	
	private void reportOverflows(FORegion region) {
		/* Find blocks that are positioned outside of their region,
		 * and report them.
		 */
		IVisitor visitor = new OverflowReportingVisitor();
		region.accept(visitor);
	}


	
	private void layoutFootnotes(RenderingContext rc, LogicalPage page, FORegion region ) {
		FootnoteReferenceArea fra = region.getFootnoteReferenceArea();
		int height_of_footnotes = region.getHeightOfFootnotes();
		fra.allocation_offset_before_edge = region.content_block_progression_dimension - height_of_footnotes;
		fra.content_block_progression_dimension = height_of_footnotes;
		fra.allocation_block_progression_dimension = height_of_footnotes;
	}

	private void promoteAnyBreakAftersOnLastChildren(GenericList children) {
		if( GenericList.empty(children) ) {
			return;
		}
		BreakAfterPromotionVisitor vis = new BreakAfterPromotionVisitor();
		children.accept(vis);
		BlockLevelNode last_block = (BlockLevelNode)children.last();
		// 131 is the break-after property
		if( last_block.getHasProperty((short) 131) ) {
			last_block.setAttributeNull((short) 131);
		}
	}
	



}
