/*
 * Turns each three-byte source pixel into four output bytes: the three channels are inverted to
 * fractions, a key is taken as their minimum, the three are rescaled by that key, and all four are
 * written back scaled to 0..255.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.conversion.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;

public class CmykToRgb24 extends ColorConverterBase
{
	@Override
	protected void convertLine(byte[] source, int sourceStartIndex, int sourceBytesLenght, int pixelsCount, int stride, byte[] resultData, int resultStartIndex, int resultStride)
	{
		indexFormat.getChannelsCount();
		for (int y = 0; y < stride; y++)
		{
			int idx = sourceStartIndex + lineSize * y;
			int idxResult = y * resultStride + resultStartIndex;
			int currentIndex = idx;
			for (int i = 0; i < pixelsCount; i++)
			{
				// Each byte becomes 1 minus its value over 255, so 255 gives 0.0 and 0 gives 1.0.
				double c = 1.0 - ((double)MathUtil.byteToNumber(source[currentIndex++], 6)) / 255;
				double m = 1.0 - ((double)MathUtil.byteToNumber(source[currentIndex++], 6))  / 255;
				double yel = 1.0 - ((double)MathUtil.byteToNumber(source[currentIndex++], 6))  / 255;
				
				// the key value is the smallest of 1 and the three inverted channels
				double k = MathUtils.min(MathUtils.min(MathUtils.min(1.0, c), m), yel);
				// When k is within 0.001 of 1, every source byte was near 0 and the channels are
				// set to 0 rather than divided by nearly zero; e.g. c=0.6, m=0.4, yel=0.5 gives
				// k=0.4, then c=0.333, m=0, yel=0.167.
				c = MathUtils.abs(k - 1.0) < 0.001 ? 0 : ((c - k) / (1 - k));
				m = MathUtils.abs(k - 1.0) < 0.001 ? 0 : ((m - k) / (1 - k));
				yel = MathUtils.abs(k - 1.0) < 0.001 ? 0 : ((yel - k) / (1 - k));

				// Clamping to 0..255 keeps each scaled value in byte range before conversion.
				resultData[idxResult++] = MathUtil.toByte(MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * c)), 14);
				resultData[idxResult++] = MathUtil.toByte(MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * m)), 14);
				resultData[idxResult++] = MathUtil.toByte(MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * yel)), 14);
				resultData[idxResult++] = MathUtil.toByte(MathUtils.max(0.0, MathUtils.min(255.0, 255.0 * k)), 14);
			}
		}
	}
}
