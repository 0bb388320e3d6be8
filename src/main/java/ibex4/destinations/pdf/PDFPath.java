package ibex4.destinations.pdf;

import ibex4.interfaces.IWriteableAsGDI;
import ibex4.interfaces.IWriteable_NeedsPageState;
import ibex4.logical.PointPath;
import ibex4.renderer.RenderingContext;

/**
 * A PDF path.
 */
public class PDFPath extends GraphicObject
		implements
		IWriteable_NeedsPageState,
		IWriteableAsGDI
{
	/**
	 * The path to save.
	 */
	private PointPath _path;

	/**
	 * Generates the PDF operations required to render the path using the
	 * transform, then resets the text state.
	 * 
	 * @param rc
	 *            The rendering context
	 * @param pts
	 *            The current PDF text state
	 */

	@Override
	public void writeAsPDF(RenderingContext rc, TextState pts)
	{
		pts.renderGraphicsPath(rc, _path, _transform);
		pts.reset(rc);
	}

	/**
	 * PDFPath constructor.
	 * 
	 * @param p
	 *            The path to store
	 */
	public PDFPath(PointPath p)
	{
		_path = p;
	}
}
