/*
 * Converts four-byte CMYK-style pixels, packed back to back within each row, into three colour
 * bytes and an opaque fourth byte. The third input channel is written first and the first input
 * channel third.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;

public class CmykToRgbaConverter extends PixelConverter
{
	public CmykToRgbaConverter(int width, int height, int stride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat targetFormat, int targetStride)
	{
		super(width, height, stride, sourceFormat, bounds.copy(), targetFormat, targetStride);
	}

	@Override
	protected void convertRows(byte[] src, int srcOffset, int srcLength, int width, int height,
							   byte[] dst, int dstOffset, int dstStride)

	{
		this.srcFormat.getComponentCount();
		for (int row = 0; row < height; ++row)
		{
			int rowStart = srcOffset + this.srcStride * row;
			int k = row * dstStride + dstOffset;
			// Unlike the other CMYK converter, the source index just advances four bytes per
			// pixel, so the source component count does not affect the spacing.
			int m = rowStart;
			for (int n = 0; n < width; ++n)
			{
				double cyan = (1.0 - (src[(m++)] & 0xFF) / 255.0);
				double magenta = (1.0 - (src[(m++)] & 0xFF) / 255.0);
				double yellow = (1.0 - (src[(m++)] & 0xFF) / 255.0);
				double k1 = (1.0 - (src[(m++)] & 0xFF) / 255.0);
				// Since (1 - yellow) is the raw byte over 255, this equals byte times fourth byte
				// over 255. For example, 255 and 255 give 255, while any channel with a zero
				// fourth byte gives 0.
				dst[(k++)] = ((byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, 255 * (1-yellow) * (1-k1))));
				dst[(k++)] = ((byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, 255 * (1-magenta) * (1-k1))));
				dst[(k++)] = ((byte) MathUtils.maxDouble(0, MathUtils.minDouble(255, 255 * (1-cyan) * (1-k1))));

				// The clamp keeps values within 0 to 255, so the byte cast keeps the intended bit
				// pattern.
				dst[(k++)] = -1; // alpha full opacity
			}
		}
	}
}
