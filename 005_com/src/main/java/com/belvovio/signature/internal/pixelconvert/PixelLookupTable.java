/*
 * Builds a 256-entry table that turns a packed byte of palette indices straight into four-byte
 * colour groups, one per pixel in that byte. Pixels come out from the byte's high bits first.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;

class PixelLookupTable extends PaletteIndexedConverter
{
	public PixelLookupTable(int width, int height, int stride, PixelFormat sourceFormat, Rectangle2 bounds, PixelFormat targetFormat, int targetStride, PaletteReader palette)
	{
		super(width, height, stride, sourceFormat, bounds.copy(), targetFormat, targetStride, palette);
	}

	@Override
	protected byte[][] buildPaletteTable(int[] colors)
	{
		// one entry per possible packed byte value, expanded to RGBA for each pixel in it
		byte[][] table = new byte[256][];
		// Each entry holds pixelsPerByte groups of bytesPerGroup bytes, but the loop writes four
		// bytes per pixel.
		int i = this.bytesPerGroup * this.pixelsPerByte;
		for (int j = 0; j < 256; ++j)
		{
			table[j] = new byte[i];
			int k = 0;
			for (int l = 0; l < this.pixelsPerByte; ++l)
			{
				// This parses as (j >> (8 - (l + 1) * srcBitsPerPixel)) & indexMask. For example,
				// with two bits per pixel and a mask of 3, byte 228 yields indices 3, 2, 1, 0.
				int palIndex = j >> 8 - (l + 1) * this.srcBitsPerPixel & this.indexMask;
				// colors must have an entry for every value the mask can produce.
				int color = colors[palIndex];

				byte alpha = (byte) (color >> 24);
				byte red = (byte) ((color >> 16) & 0xFF);
				byte green = (byte) ((color >> 8) & 0xFF);
				byte blue = (byte) ((color) & 0xFF);

				// The palette colour keeps alpha in its top byte, but it is stored last, after
				// red, green and blue.
				table[j][(k++)] = red;
				table[j][(k++)] = green;
				table[j][(k++)] = blue;
				table[j][(k++)] = alpha;
			}
		}

		return table;
	}
}
