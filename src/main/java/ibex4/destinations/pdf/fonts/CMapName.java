package ibex4.destinations.pdf.fonts;

import ibex4.renderer.RenderingContext;

/**
 * Registry, ordering and supplement shared by a composite font's ToUnicode CMap
 * and the CIDSystemInfo of its descendant font
 */
public class CMapName {
	public static String _registry = "Adobe";
	private static final String ORDERING = "Identity";
	public int _supplement;
	/**
	 * glyph ids are written with the Identity-H encoding, so the ordering is Identity
	 */
	public String getOrdering(final RenderingContext rc) {
		return ORDERING;
	}
	/**
	 * @return the CMap name, e.g. Adobe-Identity-0
	 */
	public String getFullName() {
		return _registry + "-" + ORDERING + "-" + _supplement;
	}
}
