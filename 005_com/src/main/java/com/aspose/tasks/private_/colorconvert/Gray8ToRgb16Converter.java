/*
 * Converts rows whose source pixels sit two bytes apart into 16-bit pixels, writing the same 5-bit
 * value into all three 5-bit fields, low byte first.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class Gray8ToRgb16Converter extends BitDepthConverter
{
	public Gray8ToRgb16Converter(int lineWidthPixels, int rowCount, int sourceLineStride, PixelFormat sourceFormat, Rectangle2 sourceRectangle2, PixelFormat destFormat, int destinationBitOffset)
	{
		super(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle2.copy(), destFormat, destinationBitOffset);
	}

	@Override
	protected void convertLine(byte[] source, int srcBufOffset, int bitOffset, int lineWidthPixels, int rowCount, byte[] destination, int destBufOffset, int destTargetLineSize)
	{
		for (int row = 0; row < rowCount; ++row)
		{
			int srcPixOffset = srcBufOffset + sourceLineSize * row;
			int destPixOffset = row * destTargetLineSize + destBufOffset;
			for (int j = 0; j < lineWidthPixels; ++j)
			{
				// Scale the 8-bit gray value to 5 bits and place it in each RGB555 channel.
				int gray = source[j * 2 + srcPixOffset] & 0xff;
				// Example: gray 255 gives 255 / 8.2258... + 0.5 = 31.5, truncated to 31, and gray
				// 0 gives 0; the 0x1f mask keeps each field within 5 bits.
				int red = 0x1f & (int)(gray / 8.225806451612904 + 0.5);
				int green = 0x1f & (int)(gray / 8.225806451612904 + 0.5);
				int blue = 0x1f & (int)(gray / 8.225806451612904 + 0.5);
				// With all three fields at 31, c is 31 | 31<<5 | 31<<10 = 0x7FFF, written as 0xFF
				// then 0x7F, so bit 15 stays 0.
				int c = red | (green << 5) | (blue << 10);
				destination[destPixOffset++] = (byte)(c & 255);
				destination[destPixOffset++] = (byte)((c & 65280) >> 8);
			}
		}
	}
}
