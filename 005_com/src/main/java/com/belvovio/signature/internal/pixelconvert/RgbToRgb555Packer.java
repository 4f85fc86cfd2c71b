/*
 * Packs three-byte pixels into 16-bit values with five bits per channel, stored low byte first.
 * Bit 15 is always zero.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class RgbToRgb555Packer extends PixelConverter
{
	public RgbToRgb555Packer(int width, int height, int stride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat targetFormat, int targetStride)
	{
		super(width, height, stride, sourceFormat, bounds.copy(), targetFormat, targetStride);
	}

	@Override
	protected void convertRows(byte[] src, int srcOffset, int srcLength, int width, int height, byte[] dst, int dstOffset, int dstStride)
	{
		// 255 / 31: scales an 8-bit channel down to 5 bits
		double d = 8.225806451612904;
		for (int j = 0; j < height; ++j)
		{
			int k = srcOffset + this.srcStride * j;
			int l = j * dstStride + dstOffset;
			for (int x = 0; x < width; ++x)
			{
				// Source pixels are taken as exactly three bytes apart, whatever the source format
				// says.
				int pos = k + 3 * x;
				// Dividing by 255/31 and adding 0.5 rounds to the nearest level. For example, 128
				// becomes 16.06 and so 16, and 255 becomes 31.5 and so 31.
				int r = 31 & (int)((src[(pos++)] & 0xFF) / d + 0.5);
				int g = 31 & (int)((src[(pos++)] & 0xFF) / d + 0.5);
				int b = 31 & (int)((src[(pos++)] & 0xFF) / d + 0.5);

				// The third source byte goes into bits 10 to 14 and the first into bits 0 to 4.
				int buf = (b << 10) | (g << 5) | (r << 0);

				dst[(l++)] = ((byte)(buf & 0xFF));
				dst[(l++)] = ((byte)((buf & 0xFF00) >> 8));
			}
		}
	}
}
