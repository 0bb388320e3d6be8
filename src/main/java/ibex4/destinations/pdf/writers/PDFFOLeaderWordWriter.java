/*
 * Draws a leader. Its background and borders are written under a transform to the leader's
 * allocation offset. Between them, the leader's style chooses a factory that builds dashes, dots,
 * spaces or a rule, and the result is written through WriterFactory with pass type 0.
 */
package ibex4.destinations.pdf.writers;

import ibex4.collections.AreaStack;
import ibex4.collections.GenericList;
import ibex4.collections.TransformationStack;
import ibex4.destinations.WriterAdapter;
import ibex4.destinations.pdf.Transform;
import ibex4.destinations.pdf.TransformationHelper;
import ibex4.destinations.pdf.leaderwriters.DashFactory;
import ibex4.destinations.pdf.leaderwriters.DotFactory;
import ibex4.destinations.pdf.leaderwriters.RuleFactory;
import ibex4.destinations.pdf.leaderwriters.SpaceFactory;
import ibex4.formattingobjects.FOLeader;
import ibex4.formattingobjects.PCDATA;
import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;
import ibex4.utils.SegmentListWrapper;

import java.util.Iterator;

public class PDFFOLeaderWordWriter extends PDFFOWordWriter {


	
	/**
	 * Draw the dots, dashes, spaces or what ever else leaders get drawn as!
	 * 
	 */
	public void write(WriterAdapter adapter, AreaStack stack, TransformationStack tstack, Object obj, boolean add_objects, int pass_type) {

		if (obj == null || adapter == null) {
			return;
		}
		
		if (!(obj instanceof FOLeader)) {
			return;
		}
		
		FOLeader leader = (FOLeader)obj;
		Transform offset_transform = TransformationHelper.makeTransform(tstack, leader, leader.allocation_offset_start_edge, leader.allocation_offset_before_edge);
		tstack.push(offset_transform);
		
		// The offset transform is popped right after the background, so the leader graphics are
		// written in the enclosing coordinates; it is pushed again later for the borders.
		writeBackgroundOnly(adapter, stack, tstack, leader, add_objects);
		tstack.pop();
		
		int style = leader.getStyle();
		{
			SegmentListWrapper segment_list = null;
			RenderingContext rc = adapter.getRC();
			// Without a rendering context the method returns here, so the background is drawn but
			// no graphics and no borders.
			if (rc == null) {
				return;
			}
			LogicalPage logical_page = adapter.getRC().getLogicalPage();
			GenericList dots = null;
			Iterator witr;
			switch (style) {
			case 4: {  // dashes
				segment_list = DashFactory.getWritableGraphics(leader, rc);
				// Dash, rule and default segment lists may be null and are then skipped, while the
				// dot and space lists are iterated directly.
				if (segment_list != null) {
					WriterFactory.write(adapter, stack, tstack, segment_list, add_objects, 0);
				}
			} break;
			case 3: {  // dots
				dots = new DotFactory().getWritableGraphics(stack, tstack, leader, rc, logical_page);	 
				witr = dots.iterator();
				while (witr.hasNext()) {
					PCDATA w = (PCDATA)witr.next();
					WriterFactory.write(adapter, stack, tstack, w, add_objects, 0);
				}
			} break;
			case 5: {  // rule
				segment_list = RuleFactory.getWritableGraphics(leader, rc, true);
				if (segment_list != null) {
					WriterFactory.write(adapter, stack, tstack, segment_list, add_objects, 0);
				}
			} break;
			case 1: { // spaces
				dots = new SpaceFactory().getWritableGraphics(stack, tstack, leader, rc, logical_page);
				witr = dots.iterator();
				while (witr.hasNext()) {
					PCDATA w = (PCDATA)witr.next();
					WriterFactory.write(adapter, stack, tstack, w, add_objects, 0);
				}
			} break;
			default: {
				// Any other style value builds a rule with false as the last argument, where the
				// rule case passes true.
				segment_list = RuleFactory.getWritableGraphics(leader, rc, false);
				if (segment_list != null) {
					WriterFactory.write(adapter, stack, tstack, segment_list, add_objects, 0);
				}
			} break;
			}
		}
		
		// The same offset transform object is pushed again, so the borders sit where the
		// background was drawn.
		tstack.push(offset_transform);
		writeBordersOnly(adapter, stack, tstack, leader, add_objects);
		tstack.pop();
	}
}
