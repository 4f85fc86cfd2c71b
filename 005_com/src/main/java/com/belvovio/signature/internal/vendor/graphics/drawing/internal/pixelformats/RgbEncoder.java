/*
 * Packs ARGB ints into three bytes per pixel in R, G, B order and discards alpha, so decoding the
 * result always gives fully opaque pixels.
 */
package com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats;

import com.belvovio.signature.internal.drawing.PixelWriter;

public class RgbEncoder extends ConvertingEncoder {
	public RgbEncoder(PixelWriter sink) {
		super(sink);
	}

	@Override
	protected byte[] pack(int[] argb32s) {
		byte[] result = new byte[argb32s.length * 3];
		int j = 0;
		for (int i = 0; i < argb32s.length; ++i) {
			int c = argb32s[i];
			result[j] = (byte)((c >> 16) & 0xff);
			result[j + 1] = (byte)((c >> 8) & 0xff);
			result[j + 2] = (byte)((c >> 0) & 0xff);
			j += 3;
		}
		return result;
	}
}
