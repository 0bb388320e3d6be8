/*
 * Outline entry that points at a named destination instead of a page position, and turns its bold
 * and italic settings into the outline item's style flags.
 */
package ibex4.destinations.pdf;

import ibex4.destinations.pdf.primitives.PrimitiveInteger;
import ibex4.destinations.pdf.primitives.PrimitiveString;

public class FOOutlineEntry extends OutlineEntry
{
	private String _destinationId;
	private String _color;
	private boolean _bold;
	private boolean _italic;
	public FOOutlineEntry(final String destinationId,
						  final String title,
						  final boolean open,
						  final String color,
						  final boolean bold,
						  final boolean italic)
	{
		super(0, title, null, 0.0f, 0.0f, open);
		_destinationId = destinationId;
		_color = color;
		_bold = bold;
		_italic = italic;
	}

	protected void appendDetailsOfDestination()
	{
		PrimitiveString str = new PrimitiveString(this, _destinationId);
		addEntry(Names.DEST, str);
	}

	protected void appendOtherFields()
	{
		// Bold is flag value 2 and italic is value 1, so bold italic gives an F of 3; with neither
		// set, no F entry is written.
		int flags = 0;
		if(_bold)
		{
			flags |= (1 << 1);
		}
		if(_italic)
		{
			flags |= (1 << 0);
		}
		if(flags != 0)
		{
			addEntry(Names.F, new PrimitiveInteger(flags));
		}
	}
}
