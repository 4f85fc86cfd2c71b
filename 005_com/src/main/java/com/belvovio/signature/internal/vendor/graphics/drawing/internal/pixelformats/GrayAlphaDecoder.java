/*
 * Unpacks two-byte gray-plus-alpha samples into ARGB ints. The first byte fills red, green and
 * blue, and the second byte becomes alpha.
 */
package com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.conversions.TypeHelper;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngImageState;

public class GrayAlphaDecoder extends ConvertingDecoder {
	public GrayAlphaDecoder(Composer ouput, PngImageState settings) {
		super(ouput, settings);
	}

	@Override
	protected int[] unpack(final byte[] bytes) {
		// The input length must be even, because an odd trailing byte makes bytes[i + 1] read past
		// the end of the array.
		int[] argb32s = new int[bytes.length >> 1];
		int j = 0;
		for (int i = 0; i < bytes.length; i += 2) {
			argb32s[j++] = (TypeHelper.toInt(bytes[i + 1], 6) << 24) |
			           (TypeHelper.toInt(bytes[i + 0], 6) << 16) |
			           (TypeHelper.toInt(bytes[i + 0], 6) << 8) |
			           (TypeHelper.toInt(bytes[i + 0], 6));
		}
		return argb32s;
	}
}
