/*
 * Lays out a logical page's regions, each through a fresh LayoutManager over an AreaStack of page
 * viewport, page reference area and region. Body layout sizes the main reference area to the
 * region and promotes trailing break-afters. It then lays out, expands and aligns, places
 * marginalia in the extension regions, and fits the footnote area to the region's bottom. Static
 * regions get flow routing, bidi, alignment and overflow reporting instead. Outcomes reach the
 * RenderingContext as its last formatting result.
 */
package ibex4.layout;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.constants.Ids;
import ibex4.formatters.FormattingResult;
import ibex4.formattingobjects.BlockLevelNode;
import ibex4.formattingobjects.FOFootnote;
import ibex4.formattingobjects.FOMarginalia;
import ibex4.formattingobjects.InlineStartMarkerMarginaliaAnchor;
import ibex4.interfaces.IVisitor;
import ibex4.logical.LogicalPage;
import ibex4.logical.ObjectWithAttributes;
import ibex4.regions.ExtensionRegion;
import ibex4.regions.FORegion;
import ibex4.regions.FootnoteReferenceArea;
import ibex4.regions.MainReferenceArea;
import ibex4.renderer.RenderingContext;
import ibex4.visitors.BreakAfterPromotionVisitor;
import ibex4.visitors.OverflowReportingVisitor;
import ibex4.visitors.VisitorWithStack;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PageLayoutManager {
	public PageLayoutManager() { }

	/**
	 * Returns at once when the stack has no region. If the region has no unpositioned normal,
	 * footnote or before-float blocks, it records a FormattingResult flagged no_content instead of
	 * laying anything out.
	 */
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
		// The main reference area takes the region's content dimensions as both its allocation and
		// content sizes, so layout starts with the whole region available.
		mra.allocation_block_progression_dimension = mra.content_block_progression_dimension = region.content_block_progression_dimension;
		mra.allocation_inline_progression_dimension = mra.content_inline_progression_dimension = region.content_inline_progression_dimension;
		GenericList blocks = region.getUnpositionedNormalBlocks();
		// Break-after on the last block is cleared first, so the region's final block does not
		// request a further break.
		promoteAnyBreakAftersOnLastChildren(blocks);
		manager.layout_region(rc, stack, blocks, pendingBlocks, pendingFootnotes, data_is_complete);
		region.performPostLayoutExpansionAndAlignment(rc);
		// Marginalia come after expansion and alignment, because their offsets are read from the
		// anchors' final positions in the main reference area.
		layoutMarginalia(rc, page, region);
		// The footnote area is sized only when it has children and the footnotes have a positive
		// total height.
		if( !region.getFootnoteReferenceArea().empty() && region.getHeightOfFootnotes() > 0 ) {
			layoutFootnotes(rc, page, region);
		}

		/*
		 * For all pending footnotes, set the isPendingFromPreviousPage flag
		 */
		Iterator fnitr = pendingFootnotes.iterator();
		// Footnotes still pending after this page are flagged so that later layout sees them as
		// carried over.
		while( fnitr.hasNext() ) {
			FOFootnote fn = (FOFootnote)fnitr.next();
			fn.setPendingFromPreviousPageFlag(true);
		}
	}
	
	
	/**
	 * Lays out each used, non-empty region with complete data and no pending lists. Body regions
	 * are included only while the assembler is forcing a blank page.
	 */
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
			// Flow routing must be set on the context before layout_region reads it for this
			// region.
			rc.setCurrentFlowRouting(region.getFlowRouting(rc));
			manager.layout_region(rc, stack, blocks, null, null, true);
			region.applyBidi(rc);
			region.performPostLayoutExpansionAndAlignment(rc);
			reportOverflows(region);

		}
	}
	
	/*
	 * The marginalia whose anchors were placed in the region are laid out in the extension
	 * region of their side, each moved down to the line of its anchor (below the one before).
	 */
	private void layoutMarginalia(RenderingContext rc, LogicalPage page, FORegion region) {
		// Start and end extension regions; nothing is done when both are null.
		ExtensionRegion[] sides = { region.getExtensionRegionStart(), region.getExtensionRegionEnd() };
		if( sides[0] == null && sides[1] == null ) {
			return;
		}
		final Map offsets = new HashMap(); // marginalia number -> offset of its anchor from the region
		// The visitor walks formatted inline content. For each marginalia anchor, it sums the
		// allocation and content before-edge offsets of the areas on its stack. For example, stack
		// offsets totalling 4250 with an anchor content offset of 50 give 4200.
		region.getMainReferenceArea().accept(new VisitorWithStack() {
			public boolean getVisitFormattedElements() { return true; }
			public boolean getVisitInlineContent() { return true; }
			public void visit(ObjectWithAttributes target) {
				if( target instanceof InlineStartMarkerMarginaliaAnchor ) {
					int offset = - target.content_offset_before_edge; // the loop adds the target's own offsets too
					for( Iterator itr = getImplStackCopy().iterator(); itr.hasNext(); ) {
						ObjectWithAttributes area = (ObjectWithAttributes)itr.next();
						offset += area.allocation_offset_before_edge + area.content_offset_before_edge;
					}
					offsets.put(((InlineStartMarkerMarginaliaAnchor)target).getMarginaliaNumber(), offset);
				}
			}
		});
		// For each side, only marginalia whose number was found among the anchors are collected,
		// in the extension region's order; the others are skipped.
		for( int i = 0; i < sides.length; i++ ) {
			if( sides[i] == null ) {
				continue;
			}
			GenericList blocks = new GenericList();
			for( Iterator itr = sides[i].getUnpositionedMarginaliaBlocks().iterator(); itr.hasNext(); ) {
				FOMarginalia marginalia = (FOMarginalia)itr.next();
				if( offsets.containsKey(marginalia.getMarginaliaNumber()) ) {
					blocks.push_back(marginalia);
				}
			}
			if( GenericList.empty(blocks) ) {
				continue;
			}
			new LayoutManager().layout_region(rc, new AreaStack(page.getPageViewportArea(), page.getPageReferenceArea(), sides[i]), blocks, null, null, true);
			sides[i].performPostLayoutExpansionAndAlignment(rc);
			// Each marginalia moves to its anchor's offset but never above the bottom of the one
			// before. For example, anchors at 1000 and 1100 with a first height of 400 place them
			// at 1000 and 1400.
			int bottom = 0;
			for( Iterator itr = blocks.iterator(); itr.hasNext(); ) {
				FOMarginalia marginalia = (FOMarginalia)itr.next();
				marginalia.allocation_offset_before_edge = Math.max(bottom, ((Integer)offsets.get(marginalia.getMarginaliaNumber())).intValue());
				bottom = marginalia.allocation_offset_before_edge + marginalia.allocation_block_progression_dimension;
			}
		}
	}

	private void reportOverflows(FORegion region) {
		/* Find blocks that are positioned outside of their region,
		 * and report them.
		 */
		IVisitor visitor = new OverflowReportingVisitor();
		region.accept(visitor);
	}


	
	/**
	 * Anchors the footnote area at the region's bottom. With a content height of 10000 and 1500 of
	 * footnotes, it starts at 8500 and is 1500 tall in both allocation and content.
	 */
	private void layoutFootnotes(RenderingContext rc, LogicalPage page, FORegion region ) {
		FootnoteReferenceArea fra = region.getFootnoteReferenceArea();
		int height_of_footnotes = region.getHeightOfFootnotes();
		fra.allocation_offset_before_edge = region.content_block_progression_dimension - height_of_footnotes;
		fra.content_block_progression_dimension = height_of_footnotes;
		fra.allocation_block_progression_dimension = height_of_footnotes;
	}

	/**
	 * Lets the visitor promote break-after properties across the list, then removes any
	 * break-after left on the last block. An empty list is left untouched.
	 */
	private void promoteAnyBreakAftersOnLastChildren(GenericList children) {
		if( GenericList.empty(children) ) {
			return;
		}
		BreakAfterPromotionVisitor vis = new BreakAfterPromotionVisitor();
		children.accept(vis);
		BlockLevelNode last_block = (BlockLevelNode)children.last();
		// 131 is the break-after property
		if( last_block.getHasProperty(Ids.BREAK_AFTER) ) {
			last_block.setAttributeNull(Ids.BREAK_AFTER);
		}
	}
	



}
