/*
 * Expands each source pixel, read every two bytes, into three equal output bytes, one row at a
 * time.
 */
package com.aspose.tasks.private_.colorconvert;

import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class Gray8ToRgb24Converter extends BitDepthConverter
{
	public Gray8ToRgb24Converter(int lineWidthPixels, int rowCount, int sourceLineStride, PixelFormat sourceFormat, Rectangle2 sourceRectangle2, PixelFormat destFormat, int destinationBitOffset)
	{
		super(lineWidthPixels, rowCount, sourceLineStride, sourceFormat, sourceRectangle2.copy(), destFormat, destinationBitOffset);
	}

	@Override
	protected void convertLine(byte[] source, int srcBufOffset, int bitOffset, int lineWidthPixels, int rowCount, byte[] destination, int destBufOffset, int destTargetLineSize)
	{
		for (int row = 0; row < rowCount; ++row)
		{
			// Each row starts sourceLineSize bytes after the previous one in the source and
			// destTargetLineSize bytes after it in the destination, so padding in either buffer is
			// skipped.
			int srcPixOffset = srcBufOffset + sourceLineSize * row;
			int destPixOffset = row * destTargetLineSize + destBufOffset;
			for (int i = 0; i < lineWidthPixels; ++i)
			{
				// Only the first byte of each two-byte source pixel is used.
				int gray = source[srcPixOffset];
				srcPixOffset += 2;
				// The signed byte read above is cast back to byte, so the original bit pattern is
				// written unchanged.
				destination[destPixOffset++] = (byte)gray;
				destination[destPixOffset++] = (byte)gray;
				destination[destPixOffset++] = (byte)gray;
			}
		}
	}
}
