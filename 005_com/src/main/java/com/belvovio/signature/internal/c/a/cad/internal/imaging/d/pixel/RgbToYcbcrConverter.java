/*
 * Converts three-byte RGB pixels to three-byte Y, Cb, Cr pixels using integer arithmetic only. The
 * constructor fills a single 2048-entry table with per-channel products in 16.16 fixed point.
 * convertRow sums three lookups for each output byte and keeps the integer part with a 16-bit
 * shift. The table is complete before any row is converted, because the constructor builds it.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.formats.FormatProvider;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;

public class RgbToYcbcrConverter extends PixelConverter
{
	/**
	 * Slices at 0, 256 and 512 hold the Y terms of R, G and B. Slices at 768 and 1024 hold the Cb
	 * terms of R and G. The slice at 1280 holds the 0.5 term, shared by Cb (blue) and Cr (red).
	 * Slices at 1536 and 1792 hold the Cr terms of G and B.
	 */
	private final int[] yccTable;

	public RgbToYcbcrConverter(int length, int height, int lineSize, PixelFormat sourceStride, FormatProvider sourceFormat, PixelFormat destinationFormat, int linePadding) {
		super(length, height, lineSize, sourceStride, sourceFormat.getFormat(), destinationFormat, linePadding);
		this.yccTable = new int[2048];

		// Eight 256-entry fixed-point tables for the Y, Cb and Cr terms.
		for (int x = 0; x <= 255; x++)
	{
		this.yccTable[(x + 0)] = (toFixedPoint(0.299D) * x);
		this.yccTable[(x + 256)] = (toFixedPoint(0.587D) * x);
		// 32768 is 0.5 in 16.16, added once in the blue slice so that the Y sum rounds instead of
		// truncating.
		this.yccTable[(x + 512)] = toFixedPoint(0.114D) * x + 32768;

		this.yccTable[(x + 768)] = (-toFixedPoint(0.16874D) * x);
		this.yccTable[(x + 1024)] = (-toFixedPoint(0.33126D) * x);

		// 8388608 is 128 << 16, which centres chroma at 128, and 32767 rounds just under one half.
		// With blue 255 and red and green 0, Cb sums to 0xFFFFFF and shifts to 255.
		this.yccTable[(x + 1280)] = toFixedPoint(0.5D) * x + 32767 + 8388608;

		this.yccTable[(x + 1536)] = (-toFixedPoint(0.41869D) * x);
		this.yccTable[(x + 1792)] = (-toFixedPoint(0.08131D) * x);
	}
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
				byte R = sourceData[(index++)];
				byte G = sourceData[(index++)];
				byte B = sourceData[(index++)];

				// + binds tighter than >>, so the three lookups are summed before the shift. For
				// white (255, 255, 255) the sum is 255 * 65536 + 32768, which stores Y = 255.
				targetData[(targetPos++)] = (byte)(this.yccTable[((R & 0xFF) + 0)] + this.yccTable[((G & 0xFF) + 256)] + this.yccTable[((B & 0xFF) + 512)] >> 16);

				// Cb takes R and G from their negative slices and B from the biased 0.5 slice. For
				// grey 128 the R and G terms cancel the B term, leaving Cb = 128.
				targetData[(targetPos++)] = (byte)(this.yccTable[((R & 0xFF) + 768)] + this.yccTable[((G & 0xFF) + 1024)] + this.yccTable[((B & 0xFF) + 1280)] >> 16);

				// The red term reuses the 1280 slice, because the Cr red weight equals the Cb blue
				// weight of 0.5, and this carries the chroma bias into Cr once.
				targetData[(targetPos++)] = (byte)(this.yccTable[((R & 0xFF) + 1280)] + this.yccTable[((G & 0xFF) + 1536)] + this.yccTable[((B & 0xFF) + 1792)] >> 16);
			}
		}
	}

	// Converts a coefficient to 16.16 fixed point.
	private static int toFixedPoint(double x)
	{
		// Adding 0.5 before the cast rounds positive inputs to the nearest integer; 0.299 becomes
		// 19595.
		return (int)(x * 65536.0D + 0.5D);
	}
}
