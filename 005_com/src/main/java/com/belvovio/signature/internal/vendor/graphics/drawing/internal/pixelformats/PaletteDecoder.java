/*
 * Decodes one palette index byte per pixel by looking each index up in the ColorPalette. Without
 * options, every index is looked up directly. With options, the data-recovery mode decides how to
 * handle indices at or beyond the palette's entry count.
 */
package com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.conversions.TypeHelper;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngImageState;

public class PaletteDecoder extends ConvertingDecoder {
	private final ColorPalette _palette;

	public PaletteDecoder(Composer output, ColorPalette palette, PngImageState settings) {
		super(output, settings);
		this._palette = palette;
	}

	@Override
	protected int[] unpack(final byte[] bytes) {
		int n = bytes.length;
		int[] result = new int[n];
		for (int i = 0; i < n; ++i) {
			result[i] = _palette.getArgb32Color(TypeHelper.toInt(bytes[i], 6));
		}
		return result;
	}

	@Override
	protected int[] unpackWithOptions(final byte[] bytes, RenderState options) {
		int[] argb32s = new int[bytes.length];
		// The background color comes from the render context unless that context is empty, in
		// which case palette entry 0 is used. Only mode 2 reads it.
		final int argb32BackgroundColor = !options.getContext().isEmpty()
				? options.getContext().toArgb()
				: _palette.getArgb32Color(0);
		final int paletteCount = _palette.getEntriesCount();
		int i;
		// Mode 0 behaves like plain unpack. Any other unlisted mode returns the freshly allocated
		// array, which is all zeros.
		switch (options.getDataRecoveryMode()) {
		case 0:
			argb32s = unpack(bytes);
			break;
		case 1:
			// stop at the first index outside the palette
			for (i = 0; i < bytes.length; i++) {
				if (TypeHelper.toInt(bytes[i], 6) < paletteCount) {
					argb32s[i] = _palette.getArgb32Color(TypeHelper.toInt(bytes[i], 6));
				} else {
					// Pixels from the first out-of-range index onward keep Java's default value 0,
					// which is transparent black.
					break;
				}
			}
			break;
		case 2:
			// replace indices outside the palette with the background color
			for (i = 0; i < bytes.length; i++) {
				if (TypeHelper.toInt(bytes[i], 6) < paletteCount) {
					argb32s[i] = _palette.getArgb32Color(TypeHelper.toInt(bytes[i], 6));
				} else {
					argb32s[i] = argb32BackgroundColor;
				}
			}
			break;
		default:
			break;
		}
		return argb32s;
	}
}
