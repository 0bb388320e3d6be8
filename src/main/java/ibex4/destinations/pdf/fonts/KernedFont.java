package ibex4.destinations.pdf.fonts;

import ibex4.fonts.LogicalFont;

/**
 * subclasses provide apparatus for kerning, symbol mapping etc
 */
public abstract class KernedFont extends PDFFont implements Cloneable {

	/**
	 * @param logical the logical font
	 */
	public KernedFont(final LogicalFont logical) {
		super(logical);
	}

	public Object clone() {
			final KernedFont clone = (KernedFont) super.clone();			
			return clone;
	}
}
