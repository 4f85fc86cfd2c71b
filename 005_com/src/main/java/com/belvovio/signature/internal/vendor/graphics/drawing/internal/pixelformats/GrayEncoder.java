/*
 * Packs ARGB ints into one luminance byte per pixel and drops alpha entirely.
 */
package com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats;

import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.conversions.TypeHelper;

public class GrayEncoder extends ConvertingEncoder {
	public GrayEncoder(PixelWriter sink) {
		super(sink);
	}

	@Override
	protected byte[] pack(int[] argb) {
		byte[] result = new byte[argb.length];
		for (int i = 0; i < argb.length; ++i) {
			int c = argb[i];
			int r = c >> 16 & 0xff;
			int g = c >> 8 & 0xff;
			// Before TypeHelper converts the double, mid gray (100, 100, 100) gives 99.0 and pure
			// green (0, 255, 0) gives 181.05.
			int b = c & 0xff;
			// weighted luminance, converted from a double (type code 14)
			result[i] = TypeHelper.toByte((r * .21 + g * .71 + b * .07), 14);
		}
		return result;
	}
}
