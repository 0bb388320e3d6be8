package ibex4.interfaces;

import ibex4.renderer.RenderingContext;

public interface IUpdateWhenDeferredLineWritten {
	void setHasDynamicContent(boolean hdc);

	/**
	 * Set those parts of the area which need to be modified when the line is actually written.
	 */
	void updateDynamicContent(RenderingContext rc);
}
