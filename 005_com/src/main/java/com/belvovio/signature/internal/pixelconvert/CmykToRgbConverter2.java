/*
 * Turns four-byte CMYK-style pixels into three colour bytes plus an opaque fourth byte, one row at
 * a time. Each source row starts srcStride bytes after the previous one.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;

public class CmykToRgbConverter2 extends PixelConverter
{
	public CmykToRgbConverter2(int width, int height, int stride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat targetFormat, int targetStride)
	{
		super(width, height, stride, sourceFormat, bounds.copy(), targetFormat, targetStride);
	}

	@Override
	protected void convertRows(byte[] src, int srcOffset, int srcLength, int width, int height, byte[] dst, int dstOffset, int dstStride)
	{
		int i;

		for (int row = 0; row < height; ++row)
		{
			int rowStart = srcOffset + this.srcStride * row;
			i = row * dstStride + dstOffset;
			for (int x = 0; x < width; ++x)
			{
				// Pixels are spaced by the source format's component count, though only the first
				// four bytes of each are read.
				int l = x * this.srcFormat.getComponentCount() + rowStart;

				double c = 1.0 - (src[(l++)] & 0xFF) / 255.0;
				double m = 1.0 - (src[(l++)] & 0xFF) / 255.0;
				double y = 1.0 - (src[(l++)] & 0xFF) / 255.0;
				double k = 1.0 - (src[(l++)] & 0xFF) / 255.0;

				// The two inversions cancel, so each output is roughly channel byte times fourth
				// byte divided by 255. For example, 200 and 128 give 100.39, which the byte cast
				// cuts to 100.
				dst[(i++)] = (byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, 255 * (1-c) * (1-k)));
				dst[(i++)] = (byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, 255 * (1-m) * (1-k)));
				dst[(i++)] = (byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, 255 * (1-y) * (1-k)));

				// -1 is stored as 0xFF.
				dst[(i++)] = -1; // alpha
			}
		}
	}
}
