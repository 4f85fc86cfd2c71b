/*
 * Expands one gray byte per pixel into an ARGB int whose red, green and blue channels all carry
 * that byte's converted value.
 */
package com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.vendor.graphics.drawing.internal.conversions.TypeHelper;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngImageState;

public class GrayDecoder extends ConvertingDecoder {
	public GrayDecoder(Composer ouput, PngImageState settings) {
		super(ouput, settings);
	}

	@Override
	protected int[] unpack(final byte[] bytes) {
		// Each input byte produces one output pixel. The fixed 0xff000000 makes every pixel fully
		// opaque, since this format stores no alpha.
		int[] argb32s = new int[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			argb32s[i] = 0xff000000 |
			           (TypeHelper.toInt(bytes[i], 6) << 16) |
			           (TypeHelper.toInt(bytes[i], 6) << 8) |
			           (TypeHelper.toInt(bytes[i], 6));
		}
		return argb32s;
	}
}
