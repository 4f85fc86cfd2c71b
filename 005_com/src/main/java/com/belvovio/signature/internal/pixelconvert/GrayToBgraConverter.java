/*
 * Expands two-byte grey pixels into four-byte pixels by copying the grey value into the first
 * three bytes and setting the fourth to 0xFF. Rows are read srcStride apart and written dstStride
 * apart.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class GrayToBgraConverter extends PixelConverter
{
	public GrayToBgraConverter(int width, int height, int stride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat targetFormat, int targetStride)
	{
		super(width, height, stride, sourceFormat, bounds.copy(), targetFormat, targetStride);
	}

	@Override
	protected void convertRows(byte[] src, int srcOffset, int srcLength, int width, int height, byte[] dst, int dstOffset, int dstStride)
	{
		int rowStart;
		int x;
		int i;


		for (int row = 0; row < height; ++row)
		{
			rowStart = srcOffset + this.srcStride * row;
			// The output row start comes only from dstStride and dstOffset, so it does not depend
			// on the source layout.
			i = row * dstStride + dstOffset;
			int l = rowStart;

			// two source bytes per pixel, only the first is used
			for (x = 0; x < width; ++x, l += 2)
			{
				byte gray = src[(l)];

				// The same byte fills all three colour slots, so the channel order does not matter
				// here.
				dst[(i++)] = gray;

				dst[(i++)] = gray;

				dst[(i++)] = gray;

				// Each output pixel takes exactly four bytes, so dstStride must be at least width
				// * 4.
				dst[(i++)] = -1; // alpha - opaque
			}

		}
	}
}
