package ibex4.utils.creators;

import ibex4.formattingobjects.FOTableCell;
import ibex4.logical.ObjectWithAttributes;
import ibex4.renderer.RenderingContext;
import ibex4.utils.SegmentListWrapper;

public abstract class BorderCreatorFactory {
	
	/**
	 * Table cells get a border creator that merges borders shared with
	 * neighbouring cells.
	 */
	public static BorderCreator create(RenderingContext rc, ObjectWithAttributes source, SegmentListWrapper block) {
		if (source instanceof FOTableCell) {
				return new BorderCreator_Cells_ClippedLines(rc,source, block);
		} else {
			return new BorderCreator_ClippedLines(rc,source, block);
		}
	}

}
