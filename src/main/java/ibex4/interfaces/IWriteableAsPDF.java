package ibex4.interfaces;

import ibex4.renderer.RenderingContext;

/**
 * Implemented in objects which can be written as PDF.
 */
public interface IWriteableAsPDF {
	void writeAsPDF(RenderingContext rc);
}
