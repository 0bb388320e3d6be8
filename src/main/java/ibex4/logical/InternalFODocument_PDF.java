/*
 * Concrete document that wires a new FontFactory and a PDF destination manager into
 * InternalFODocument.
 */
package ibex4.logical;

import ibex4.destinations.DestinationManager_PDF;
import ibex4.fonts.FontFactory;
import ibex4.interfaces.IFODocument;

public class InternalFODocument_PDF  extends InternalFODocument
implements IFODocument

{

	public InternalFODocument_PDF()
	{
	    super(new FontFactory(), new DestinationManager_PDF());
	}
}
