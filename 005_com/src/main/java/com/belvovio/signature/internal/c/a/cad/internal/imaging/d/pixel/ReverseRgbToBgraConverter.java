/*
 * Converts three-byte R, G, B pixels into four-byte B, G, R, 0xFF pixels by swapping the first and
 * third channels and appending an opaque byte. convertRow walks width rows of sourceX pixels each,
 * stepping sourceLineSize bytes per source row and targetRow bytes per target row.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.formats.FormatProvider;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;

public class ReverseRgbToBgraConverter extends PixelConverter
{
	public ReverseRgbToBgraConverter(int length, int height, int lineSize, PixelFormat sourceStride, FormatProvider sourceFormat, PixelFormat destinationFormat, int linePadding) {
		super(length, height, lineSize, sourceStride, sourceFormat.getFormat(), destinationFormat, linePadding);
	}

	@Override
	protected void convertRow(byte[] sourceData, int sourceIndex, int sourceRow, int sourceX, int width, byte[] targetData, int targetIndex, int targetRow) {
		for (int i = 0; i < width; i++)
		{
			int pos = sourceIndex + this.sourceLineSize * i;

			int targetPos = i * targetRow + targetIndex;

			int index = pos;

			for (int j = 0; j < sourceX; j++)
			{
				byte r = sourceData[(index++)];
				byte g = sourceData[(index++)];
				byte b = sourceData[(index++)];

				// Writing b first reverses the order, so source bytes (10, 20, 30) become (30, 20,
				// 10, 0xFF).
				targetData[(targetPos++)] = b;
				targetData[(targetPos++)] = g;
				targetData[(targetPos++)] = r;
				targetData[(targetPos++)] = -1;
			}
		}
	}
}
