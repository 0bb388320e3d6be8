/*
 * A logical image with an optional colour palette, which it flattens into the RGB byte table a
 * palette-based image needs.
 */
package ibex4.imageloaders;

import ibex4.logical.LogicalImage;
import ibex4.utils.Color;
import ibex4.utils.ColorPalette;

public class DotNetImage extends LogicalImage {

	private ColorPalette _colorPalette;

	public void setColorPalette(final ColorPalette p) {

		this._colorPalette = p;

	}

	/**
	 * Each palette entry is packed as three bytes, R, G and B, in entry order, so two entries give
	 * a 6-byte array. A missing palette or entry array yields an empty array. The byte cast keeps
	 * the low 8 bits of each component.
	 */
	public byte[] getColorData() {

		int entries = 0;

		if (_colorPalette != null && _colorPalette.Entries != null) {

			entries = _colorPalette.Entries.length;

		}

		final byte[] colorData = new byte[entries * 3];

		int offset = 0;

		for (int i = 0; i < entries; ++i) {

			final Color color = _colorPalette.Entries[i];
			colorData[offset++] = (byte) color.R;
			colorData[offset++] = (byte) color.G;
			colorData[offset++] = (byte) color.B;
		}

		return colorData;

	}

	public int getMapSize() {

		if (_colorPalette == null) {
			return 0;
		}

		return _colorPalette.Entries.length;

	}

}
