/*
 * Writes a normal flow reference area to the PDF output. It pushes the area's allocation and
 * content transforms, then writes the children and the floats that descend from the area through
 * WriterFactory. When the rendering context reports change bars in the document, it draws them
 * before popping both transforms. Change bars are collected by a visitor over the area, resized,
 * and each one that should be rendered is placed left or right of the area and drawn as a
 * background rectangle.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.color.ColorFactory;
import ibex4.constants.Ids;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.interfaces.IPDFWriter;
import ibex4.regions.NormalFlowReferenceArea;
import ibex4.renderer.ChangeBar;
import ibex4.renderer.RenderingContext;
import ibex4.visitors.SetBlocksForChangeBarVisitor;

import java.util.Iterator;

public class NormalFlowReferenceAreaWriter extends IDCollector implements IPDFWriter {

	/**
	 * The object is cast without a type check, so it must be a NormalFlowReferenceArea. Both
	 * transforms stay on the stack while children, floats and change bars are written, so all of
	 * them are positioned in the area's content coordinates.
	 */
	public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects, int pass_type) {
		
		NormalFlowReferenceArea nfra = (NormalFlowReferenceArea)obj;

		tstack.push(TransformationHelper.makeAllocationTransform(tstack, nfra));
		tstack.push(TransformationHelper.makeContentTransform(tstack, nfra));
		
		GenericList kids = nfra.getChildren();
		WriterFactory.write(adapter, stack, tstack, kids, add_objects, pass_type);
		// Floats are written after the ordinary children, under the same content transform.
		WriterFactory.write(adapter, stack, tstack, nfra.getFloatsDescendantFromThisRefArea(), add_objects, pass_type);
		
		RenderingContext rc = adapter.getRC();
		if (rc != null && rc.getChangeBarsUsedInThisDocument()) {
			renderChangeBars(adapter, stack, tstack, nfra, add_objects);
		}
		
		// The two pops match the two pushes above; leaving one on the stack would offset later
		// siblings by this area's transforms.
		tstack.pop();
		tstack.pop();
	}

	private void renderChangeBars(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, NormalFlowReferenceArea nfra, boolean add_objects) {
		RenderingContext rc = adapter.getRC();
		if (rc == null) {
			return;
		}
		// The block lists are cleared before the visitor runs and again at the end, so change bar
		// state from another area neither reaches this one nor leaves it.
		rc.clearChangeBarBlockLists();
		GenericList change_bars_appearing_on_page = new GenericList();
		SetBlocksForChangeBarVisitor visitor = new SetBlocksForChangeBarVisitor(rc, change_bars_appearing_on_page);
		nfra.accept(visitor);

		Iterator baritr = change_bars_appearing_on_page.iterator();
		// Every bar's dimensions are updated before any bar is drawn, so the render check in the
		// second loop sees final sizes.
		while (baritr.hasNext()) {
			ChangeBar bar = (ChangeBar)baritr.next();
			bar.updateDimensions();
		}
		
		baritr = change_bars_appearing_on_page.iterator();
		while (baritr.hasNext()) {
			ChangeBar bar = (ChangeBar)baritr.next();
			if (bar.getShouldBeRendered()) {
				renderChangeBar(adapter, stack, tstack, nfra, bar, add_objects);
			}
		}
		
		rc.clearChangeBarBlockLists();
	}

	private void renderChangeBar(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, NormalFlowReferenceArea nfra, ChangeBar bar, boolean add_objects) {
		int width = 0;
		{				
			width = bar.get(Ids.CHANGE_BAR_WIDTH).getMps(bar);
		}
		
		// A zero width ends the method here, so no colour, size or position is set and nothing is
		// drawn.
		if (width == 0) {
			return;
		}
		{
			String clr = bar.get(Ids.CHANGE_BAR_COLOR).getSpecifiedWithUnits();
			bar.background_color = ColorFactory.make(clr);
		}
		{
			
			int offset = bar.get(Ids.CHANGE_BAR_OFFSET).getMps(bar);
			bar.content_inline_progression_dimension = width;
			bar.allocation_inline_progression_dimension = width;
			String placement = bar.get(Ids.CHANGE_BAR_PLACEMENT).getSpecifiedWithUnits();
			
			// resolve the placement to either left or right of the reference area
			
			String resolved_placement = "left";
			boolean left_to_right = true;
			boolean even_page = !adapter.getRC().getLogicalPageNumberIsOdd();
			String writing_mode = bar.get(Ids.WRITING_MODE).getSpecifiedWithUnits();
			if (!writing_mode.equals("lr-tb")) { 
				left_to_right = false;
			}
			if ("left".equals(placement)) {
				resolved_placement = "left";
			} else if ("right".equals(placement)) {
				resolved_placement = "right";
			} else if ("start".equals(placement)) {
				if (left_to_right) {
					resolved_placement = "left";
				} else {
					resolved_placement = "right";
				}
			} else if ("end".equals(placement)) {
				if (left_to_right) {
					resolved_placement = "right";
				} else {
					resolved_placement = "left";
				}
			} else if ("inside".equals(placement)) {
				if (even_page) {
					resolved_placement = "right";
				} else {
					resolved_placement = "left";
				}
			} else if ("outside".equals(placement)) {
				if (even_page) {
					resolved_placement = "left";
				} else {
					resolved_placement = "right";
				}
			}
			
			if ("right".equals(resolved_placement)) {
				// The bar is centred on a line offset beyond the area edge. With an area width of
				// 100000, an offset of 5000 and a bar width of 2000, a right bar starts at 100000
				// + 5000 - 1000 = 104000 and a left bar starts at -5000 - 1000 = -6000.
				bar.allocation_offset_start_edge = nfra.allocation_inline_progression_dimension + offset - ( width / 2);
			} else {
				bar.allocation_offset_start_edge = -offset - (width / 2);
			}
		}
		{
			String style = bar.get(Ids.CHANGE_BAR_STYLE).getSpecifiedWithUnits();
			style = "solid";
		}
		
		bar.transform_basis = 3;

		// The bar's own allocation transform is pushed on top of the area's content transform and
		// popped straight after drawing.
		tstack.push(TransformationHelper.makeAllocationTransform(tstack, bar));
		adapter.writeBackground(stack, tstack, bar, true, add_objects);
		tstack.pop();
	}
	
	
}
