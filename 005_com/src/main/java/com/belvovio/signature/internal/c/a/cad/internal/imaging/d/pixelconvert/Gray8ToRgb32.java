/*
 * Spreads each one-byte gray sample over the first three bytes of a four-byte output pixel, one
 * row at a time.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

class Gray8ToRgb32 extends ColorConverterBase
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
				// Source pixels are one byte wide, so pixel i of a row sits at idx + i, while the
				// result advances four bytes per pixel, e.g. pixel 3 lands at offset 12.
				int currentIndex = idx + i;
				byte gray = source[currentIndex];
				resultData[idxResult++] = gray;
				resultData[idxResult++] = gray;
				resultData[idxResult++] = gray;
				// the fourth byte is left untouched
				idxResult++;
			}
		}
	}
}
