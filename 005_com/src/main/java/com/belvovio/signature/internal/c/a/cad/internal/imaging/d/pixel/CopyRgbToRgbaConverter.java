/*
 * Expands three-byte pixels into four-byte pixels, keeping the source byte order and appending an
 * opaque 0xFF fourth byte. The base constructor receives the geometry and formats, and convertRow
 * then copies a block of rows, with width as the row count and sourceX as the pixels per row.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.formats.FormatProvider;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;

public class CopyRgbToRgbaConverter extends PixelConverter
{
	public CopyRgbToRgbaConverter(int length, int height, int lineSize, PixelFormat sourceStride, FormatProvider sourceFormat, PixelFormat destinationFormat, int linePadding) {
		super(length, height, lineSize, sourceStride, sourceFormat.getFormat(), destinationFormat, linePadding);
	}

	@Override
	protected void convertRow(byte[] sourceData, int sourceIndex, int sourceRow, int sourceX, int width, byte[] targetData, int targetIndex, int targetRow) {
		for (int i = 0; i < width; i++)
		{
			// Row i starts sourceLineSize bytes after the previous row in the source and targetRow
			// bytes after it in the target, so either side may carry row padding.
			int pos = sourceIndex + this.sourceLineSize * i;

			int targetPos = i * targetRow + targetIndex;

			int index = pos;

			for (int j = 0; j < sourceX; j++)
			{
				// The bytes are read as b, g, r and written back in that same order, so no channel
				// is swapped.
				byte b = sourceData[(index++)];
				byte g = sourceData[(index++)];
				byte r = sourceData[(index++)];

				targetData[(targetPos++)] = b;
				targetData[(targetPos++)] = g;
				targetData[(targetPos++)] = r;
				// -1 is the byte 0xFF, which makes the fourth channel fully opaque.
				targetData[(targetPos++)] = -1;
			}
		}
	}
}
