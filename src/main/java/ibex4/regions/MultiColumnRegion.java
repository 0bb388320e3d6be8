/*
 * A body region split into _ncols equal columns separated by the parent's gap. Column width is
 * computed lazily from the region's inline dimension. getFormattingSubRegion builds, on its first
 * call, one column-wide normal flow area and returns that same instance on every later call.
 */
package ibex4.regions;

import ibex4.collections.GenericMap;
import ibex4.logging.Logger;
import ibex4.renderer.RenderingContext;

public class MultiColumnRegion extends FORegionBody {
    private NormalFlowReferenceArea _first_nfra;
    private int _ncols;
    private int _gap;
    private int _totalAvailable;
    private int _one_column_width;
    private GenericMap _firstNFRAs = new GenericMap();
    public MultiColumnRegion(RenderingContext rc, String name, int colCount, int type) {
        super(rc, name, type, 0);
        _ncols = colCount;
    }

	private void calculateOneColumnWidth() {
		// Example: 3 columns, an inline dimension of 300000 and a gap of 12000 leave 276000 after
		// the two gaps, so each column is 92000 wide. _totalAvailable is the block dimension times
		// the column count.
		_totalAvailable = _ncols * allocation_block_progression_dimension;
		int totalWidth = allocation_inline_progression_dimension;
		totalWidth -= (_ncols -1)*_gap;
		if (_ncols == 0)
			Logger.getLogger().warning("FORegion has no columns");
		else
			_one_column_width = totalWidth/_ncols;
	}
    public NormalFlowReferenceArea getFormattingSubRegion(RenderingContext rc, FORegion parentRegion) {
		// Lazily creates a single column-width NFRA shared by all callers.
		if (_first_nfra == null) {
			// _gap has to be read from the parent before calculateOneColumnWidth, which subtracts
			// it. After the area exists, later calls ignore parentRegion.
			_gap = parentRegion.getGap();
			if (_one_column_width == 0)
				calculateOneColumnWidth();			
			_first_nfra = new NormalFlowReferenceArea(rc);
			_first_nfra.allocation_inline_progression_dimension = _one_column_width;
			_first_nfra.allocation_offset_start_edge = 0;
			_first_nfra.allocation_offset_before_edge = 0;
			_first_nfra.content_inline_progression_dimension = _one_column_width;
			_first_nfra.allocation_block_progression_dimension = allocation_block_progression_dimension;
			_first_nfra.setParent(parentRegion);
            _first_nfra.calcTraits();
		}
		return _first_nfra;
	}
    public NormalFlowReferenceArea getColumnNFRA(RenderingContext rc, FORegion parentRegion, int colno, boolean blockIsInAllColumns) {
        if (_one_column_width == 0)
            calculateOneColumnWidth();
        if (blockIsInAllColumns)
            colno = -1;
        return null;
    }
}
