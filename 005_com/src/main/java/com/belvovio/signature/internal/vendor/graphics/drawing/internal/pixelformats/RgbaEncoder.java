/*
 * Packs ARGB ints into four bytes per pixel in R, G, B, A order, which undoes the RGBA decoder's
 * rearrangement.
 */
package com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats;

import com.belvovio.signature.internal.drawing.PixelWriter;

	public class RgbaEncoder extends ConvertingEncoder {
		public RgbaEncoder(PixelWriter sink) {
			super(sink);
		}

		@Override
		protected byte[] pack(int[] argb32s) {
			byte[] bytes = new byte[argb32s.length * 4];
			int j = 0;
			for (int i = 0; i < argb32s.length; ++i) {
				int c = argb32s[i];
				// Alpha is extracted first but stored in slot j + 3, so 0x40102030 becomes {0x10,
				// 0x20, 0x30, 0x40}.
				bytes[j + 3] = (byte)((c >> 24) & 0xff);
				bytes[j + 0] = (byte)((c >> 16) & 0xff);
				bytes[j + 1] = (byte)((c >> 8) & 0xff);
				bytes[j + 2] = (byte)((c >> 0) & 0xff);
				j += 4;
			}
			return bytes;
		}
	}
