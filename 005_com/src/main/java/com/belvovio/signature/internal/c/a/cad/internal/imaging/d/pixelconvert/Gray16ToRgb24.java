/*
 * Expands two-byte gray samples into three-byte pixels by copying the first byte of each sample
 * into red, green and blue, row by row.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

class Gray16ToRgb24 extends ColorConverterBase
{
	@Override
	protected void convertLine(byte[] source, int sourceStartIndex, int sourceBytesLenght, int pixelsCount, int stride, byte[] resultData, int resultStartIndex, int resultStride)
	{
		for (int y = 0; y < stride; y++)
		{
			int idx = sourceStartIndex + lineSize * y;
			int idxResult = y * resultStride + resultStartIndex;
			int currentIndex = idx;
			for (int i = 0; i < pixelsCount; i++)
			{
				byte gray = source[currentIndex];
				resultData[idxResult++] = gray;
				resultData[idxResult++] = gray;
				resultData[idxResult++] = gray;
				// Only the first byte of each sample is read; the step of 2 skips the second.
				currentIndex += 2;
			}
		}
	}
}
