package ibex4.formattingobjects;

import ibex4.constants.Ids;
import ibex4.interfaces.IExtractable;
import ibex4.logical.LogicalPage;
import ibex4.renderer.RenderingContext;

public class PCDATA_WordBreak extends PCDATA_WordBreakBase implements IExtractable {

	public int space_count = 1;
	private int _needsToBeWritten = 0;
	
	public PCDATA_WordBreak(RenderingContext rc, float _fs, LogicalPage page) {
		super(rc, _fs, page);
	}
	
	public PCDATA_WordBreak(RenderingContext rc) {
		super(rc);
	}

	/**
	 * Returns true if the word break is underlined, overlined or
	 * struck through, ie it must exist when rendered.
	 * The result is cached: 0 = not yet known, 1 = write, 2 = don't write.
	 */
	public boolean getShouldCreateTextObject() {
		if (_needsToBeWritten == 0) {
			String decoration = get(Ids.TEXT_DECORATION_UNDERLINE).getString(this);
			if ("underline".equals(decoration)) {
				_needsToBeWritten = 1;
			} else {
				decoration = get(Ids.TEXT_DECORATION_OVERLINE).getString(this);
				if ("overline".equals(decoration)) {
					_needsToBeWritten = 1;
				} else {
					decoration = get(Ids.TEXT_DECORATION_LINE_THROUGH).getString(this);
					if ("line-through".equals(decoration)) {
						_needsToBeWritten = 1;
					} else {
						_needsToBeWritten = 2;
					}
				}
			}
		}
		return _needsToBeWritten == 1;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * Multiplies the stored allocation_inline_progression_dimension
	 * by the number of spaces.
	 */
	public int recalculateWidth() {
		super.recalculateWidth();

		allocation_inline_progression_dimension *= space_count;
		
		return allocation_inline_progression_dimension;
	}
}
