package ibex4.interfaces;

import ibex4.destinations.pdf.TextState;
import ibex4.renderer.RenderingContext;

/**
 * Implemented in objects which are written as PDF using the current text state.
 */
public interface IWriteable_NeedsPageState {
    void writeAsPDF(RenderingContext rc, TextState state);
}
