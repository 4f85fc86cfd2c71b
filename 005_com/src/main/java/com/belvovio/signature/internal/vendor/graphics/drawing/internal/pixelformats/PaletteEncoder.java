/*
 * Packs each ARGB int into a single palette index byte, using the nearest entry reported by a
 * CachedPalette that is built once over the palette in the constructor.
 */
package com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CachedPalette;

public class PaletteEncoder extends ConvertingEncoder {
	private final ColorPalette _palette;
	private final CachedPalette _colorMatcher;

	public PaletteEncoder(PixelWriter sink, ColorPalette palette) {
		super(sink);
		this._palette = palette;
		this._colorMatcher = new CachedPalette(_palette);
	}

	@Override
	protected byte[] pack(int[] argb) {
		byte[] result = new byte[argb.length];
		CachedPalette matcher = _colorMatcher;
		for (int i = 0; i < argb.length; ++i) {
			// The cast keeps only the low eight bits, so indices 128 to 255 become negative Java
			// bytes with the same bit pattern.
			result[i] = (byte) matcher.getNearestColorIndex(argb[i]);
		}
		return result;
	}
}
