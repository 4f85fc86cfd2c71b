/*
 * Converts three-byte RGB pixels to four-byte subtractive pixels, one block of rows at a time.
 * Each component is inverted to a 0..1 ink amount, K takes the smallest of the three, and the
 * other inks are rescaled by 1 - K. The output order is the blue-derived ink, the green-derived
 * ink, the red-derived ink, then K.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.formats.FormatProvider;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;

public class RgbToCmykConverter extends PixelConverter
{
	public RgbToCmykConverter(int length, int height, int lineSize, PixelFormat sourceStride, FormatProvider sourceFormat, PixelFormat destinationFormat, int linePadding) {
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
				// The 0xFF mask reads the byte as unsigned 0..255 before the inversion, so a red
				// byte of 255 gives r = 0.0.
				double r = 1.0D - (sourceData[(index++)] & 0xFF) / 255.0D;
				double g = 1.0D - (sourceData[(index++)] & 0xFF) / 255.0D;
				double b = 1.0D - (sourceData[(index++)] & 0xFF) / 255.0D;

				// The 1.0 term never wins, because each inverted value is at most 1.0. For RGB
				// (255, 128, 0) the inks are (0, about 0.498, 1), so K = 0.
				double k = MathUtils.min(MathUtils.min(MathUtils.min(1.0D, b), g), r);

				// When K is near 1 the pixel is black, and the division below would be by about
				// zero, so the three inks become 0 and K alone carries the colour.
				if (MathUtils.abs(k - 1.0D) < 0.001D)
				{
					r = g = b = 0.0D;
				}
				else
				{
					// Worked example: RGB (128, 128, 64) inverts to about (0.498, 0.498, 0.749). K
					// is 0.498, so r = g = 0 and b = (0.749 - 0.498) / 0.502, about 0.5.
					b = (b - k) / (1.0D - k);
					g = (g - k) / (1.0D - k);
					r = (r - k) / (1.0D - k);
				}

				// Each value is scaled to 0..255 and clamped before the cast, so the conversion to
				// int stays in range. Values above 127 are stored as negative bytes with the same
				// bit pattern.
				targetData[(targetPos++)] = (byte)(int)MathUtils.max(0.0D, MathUtils.min(255.0D, 255.0D * b));
				targetData[(targetPos++)] = (byte)(int)MathUtils.max(0.0D, MathUtils.min(255.0D, 255.0D * g));
				targetData[(targetPos++)] = (byte)(int)MathUtils.max(0.0D, MathUtils.min(255.0D, 255.0D * r));
				targetData[(targetPos++)] = (byte)(int)MathUtils.max(0.0D, MathUtils.min(255.0D, 255.0D * k));
			}
		}
	}
}
