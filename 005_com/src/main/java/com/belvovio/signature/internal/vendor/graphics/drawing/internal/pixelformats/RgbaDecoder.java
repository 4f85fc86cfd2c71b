/*
 * Unpacks four-byte R, G, B, A samples into ARGB ints by moving the fourth byte into the top eight
 * bits.
 */
package com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngImageState;

	public class RgbaDecoder extends ConvertingDecoder {
		public RgbaDecoder(Composer ouput, PngImageState settings) {
			super(ouput, settings);
		}

		@Override
		protected int[] unpack(final byte[] bytes) {
			int[] argb32s = new int[bytes.length / 4];
			int j = 0;
			for (int i = 0; i < bytes.length; i += 4) {
				// For example, the bytes {0x10, 0x20, 0x30, 0x40} become 0x40102030. The length
				// must be a multiple of four, or bytes[i + 3] reads past the end of the array.
				argb32s[j++] = ((bytes[i + 3] & 0xff) << 24) |
				           ((bytes[i + 0] & 0xff) << 16) |
				           ((bytes[i + 1] & 0xff) << 8) |
				           (bytes[i + 2] & 0xff);
			}
			return argb32s;
		}
	}
