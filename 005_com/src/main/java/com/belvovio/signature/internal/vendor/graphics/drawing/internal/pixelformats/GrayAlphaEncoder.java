/*
 * Packs ARGB ints into two bytes per pixel, a luminance byte followed by the alpha byte, which is
 * the layout the gray-alpha decoder reads.
 */
package com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats;

import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.conversions.TypeHelper;

public class GrayAlphaEncoder extends ConvertingEncoder {
	public GrayAlphaEncoder(PixelWriter sink) {
		super(sink);
	}

	@Override
	protected byte[] pack(int[] argb) {
		int n = argb.length;
		byte[] bytes = new byte[n << 1];
		int j = 0;
		for (int i = 0; i < n; ++i) {
			int c = argb[i];
			int a = c >> 24 & 0xff;
			int r = c >> 16 & 0xff;
			int g = c >> 8 & 0xff;
			int b = c & 0xff;
			// weighted luminance, converted from a double (type code 14)
			bytes[j] = TypeHelper.toByte((r * .21 + g * .71 + b * .07), 14);
			// The weights sum to 0.99, so pure white (255, 255, 255) gives 252.45 before
			// conversion, not 255.
			bytes[j + 1] = (byte) a;
			j += 2;
		}
		return bytes;
	}
}
