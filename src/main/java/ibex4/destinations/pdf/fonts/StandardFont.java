/*
 * Standard Type 1 font whose base font name is copied from the logical standard font at
 * construction.
 */
package ibex4.destinations.pdf.fonts;

import ibex4.fonts.generated.LogicalStandardFont;

public class StandardFont extends Type1FontBase {
	private String _baseFont;
	public StandardFont(LogicalStandardFont logical) {
		super(logical);
		_baseFont=logical.getBaseFont();
	}

	public String getBaseFont() {
		return _baseFont;
	}
}
