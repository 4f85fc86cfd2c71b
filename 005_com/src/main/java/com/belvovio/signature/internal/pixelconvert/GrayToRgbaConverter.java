/*
 * Expands two-byte grey pixels into four-byte pixels with the grey value in the first three bytes
 * and 0xFF last. The code matches the BGRA variant byte for byte.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class GrayToRgbaConverter extends PixelConverter
{
	public GrayToRgbaConverter(int width, int height, int stride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat targetFormat, int targetStride)
	{
		super(width, height, stride, sourceFormat, bounds.copy(), targetFormat, targetStride);
	}

	@Override
	protected void convertRows(byte[] src, int srcOffset, int srcLength, int width, int height, byte[] dst, int dstOffset, int dstStride)
	{
		int x;
		byte gray;
		int i;
		int j;
		int rowStart;
		int l;
		for (j = 0; j < height; ++j)
		{
			rowStart = srcOffset + this.srcStride * j;
			// Each output row begins at j * dstStride past dstOffset, regardless of srcStride.
			i = j * dstStride + dstOffset;
			l = rowStart;
			// two source bytes per pixel, only the first is used
			for (x = 0; x < width; ++x, l += 2)
			{
				gray = src[(l)];

				// All three colour slots get the same value, so RGB and BGR order give the same
				// bytes.
				dst[(i++)] = gray;

				dst[(i++)] = gray;

				dst[(i++)] = gray;

				// The fourth byte is written as -1, which is the bit pattern 0xFF. dstStride must
				// leave room for width * 4 bytes.
				dst[(i++)] = -1; // alpha - opaque
			}

		}
	}
}
