/*
 * Widens three-byte red-green-blue pixels into four-byte pixels by copying the colour bytes in
 * order and appending 0xff, one row at a time.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

class Rgb24ToRgba32 extends ColorConverterBase
{
	@Override
	protected void convertLine(byte[] source, int sourceStartIndex, int sourceBytesLenght, int pixelsCount, int stride, byte[] resultData, int resultStartIndex, int resultStride)
	{
		for (int y = 0; y < stride; y++)
		{
			int idx = sourceStartIndex + lineSize * y;
			int idxResult = y * resultStride + resultStartIndex;
			for (int i = 0; i < pixelsCount; i++)
			{
				// The source offset is recomputed from i for each pixel, e.g. pixel 4 starts 12
				// bytes into the row.
				int currentIndex = idx + i * 3;
				byte red = source[currentIndex++];
				byte green = source[currentIndex++];
				byte blue = source[currentIndex];
				resultData[idxResult++] = red;
				resultData[idxResult++] = green;
				resultData[idxResult++] = blue;
				resultData[idxResult++] = (byte) 0xff;
			}
		}
	}
}
