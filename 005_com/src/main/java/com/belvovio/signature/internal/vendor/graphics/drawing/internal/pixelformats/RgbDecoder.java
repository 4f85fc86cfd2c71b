/*
 * Unpacks three-byte R, G, B samples into opaque ARGB ints. Each byte is masked with 0xff so its
 * sign does not spread into higher bits.
 */
package com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngImageState;

public class RgbDecoder extends ConvertingDecoder {
	public RgbDecoder(Composer ouput, PngImageState settings) {
		super(ouput, settings);
	}

	@Override
	protected int[] unpack(final byte[] bits) {
		// The length must be a multiple of three, because a partial last triple makes the loop
		// read past the end of the array.
		int[] argb32s = new int[bits.length / 3];
		int j = 0;
		for (int i = 0; i < bits.length; i += 3) {
			argb32s[j++] = (0xff << 24) |
			           ((bits[i + 0] & 0xff) << 16) |
			           ((bits[i + 1] & 0xff) << 8) |
			           (bits[i + 2] & 0xff);
		}
		return argb32s;
	}
}
