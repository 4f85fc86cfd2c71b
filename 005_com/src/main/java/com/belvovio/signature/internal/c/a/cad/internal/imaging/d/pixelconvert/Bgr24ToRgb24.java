/*
 * Reorders three-byte pixels from blue-green-red to red-green-blue, one row at a time, for as many
 * rows as the stride argument gives.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

class Bgr24ToRgb24 extends ColorConverterBase
{
	@Override
	protected void convertLine(byte[] source, int sourceStartIndex, int sourceBytesLenght, int pixelsCount, int stride, byte[] resultData,
			int resultStartIndex, int resultStride)
	{
		for (int y = 0; y < stride; y++)
		{
			// Rows are lineSize bytes apart in the source and resultStride bytes apart in the
			// result, so any padding at row ends is skipped.
			int idx = sourceStartIndex + lineSize * y;
			int idxResult = y * resultStride + resultStartIndex;
			int currentIndex = idx;
			for (int i = 0; i < pixelsCount; i++)
			{
				byte blue = source[currentIndex++];
				byte green = source[currentIndex++];
				byte red = source[currentIndex++];
				resultData[idxResult++] = red;
				resultData[idxResult++] = green;
				resultData[idxResult++] = blue;
			}
		}
	}
}
