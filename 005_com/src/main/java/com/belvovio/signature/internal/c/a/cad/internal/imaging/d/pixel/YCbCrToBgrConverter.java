/*
 * Converts three-byte Y, Cb, Cr pixels into three-byte B, G, R pixels. Each channel is computed by
 * the public static float routines of YCbCrToRgbaConverter, which clamp the result to 0..255 and
 * round it. The constructor calls initTables after the base constructor, so the four chroma tables
 * are filled once per converter.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.bits.BitOperations;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.formats.FormatProvider;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.shared.SharedTables;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.tables.RangeLimitTable;

public class YCbCrToBgrConverter extends PixelConverter
{
	private final RangeLimitTable sampleTable = SharedTables.getRangeLimitTable();

	/**
	 * These are indexed by a chroma byte. crToRed and cbToBlue hold whole-number offsets, while
	 * cbToGreen and crToGreen stay in 16.16 so that their sum can be shifted once.
	 */
	private int[] crToRed;
	private int[] cbToBlue;
	private int[] crToGreen;
	private int[] cbToGreen;

	public YCbCrToBgrConverter(int length, int height, int lineSize, PixelFormat sourceStride, FormatProvider sourceFormat, PixelFormat destinationFormat, int linePadding) {
		super(length, height, lineSize, sourceStride, sourceFormat.getFormat(), destinationFormat, linePadding);
		initTables();
	}

	@Override
	protected void convertRow(byte[] sourceData, int sourceIndex, int sourceRow, int sourceX, int width, byte[] targetData, int targetIndex, int targetRow) {
		this.sampleTable.getOffset();
		this.sampleTable.getTable();

		// Here sourceX is the pixel count of a row and width the row count. Each row starts
		// sourceLineSize bytes after the previous one in the source and targetRow bytes after it in
		// the target.
		for (int i = 0; i < width; i++)
		{
			int pos = i * targetRow + targetIndex;
			int start = sourceIndex + this.sourceLineSize * i;

			// The bound start + sourceX * 3 stops after sourceX three-byte pixels. A sourceX of 0
			// writes nothing for the row.
			for (int index = start; index < start + sourceX * 3; index += 3)
			{
				byte y = sourceData[index];
				byte cb = sourceData[(index + 1)];
				byte cr = sourceData[(index + 2)];

				// Blue is written first, so the target holds B, G, R with no fourth byte. Y 100,
				// Cb 128, Cr 200 gives blue 100, green 49 and red 201.
				targetData[(pos++)] = YCbCrToRgbaConverter.toBlue(y, cb, cr);
				targetData[(pos++)] = YCbCrToRgbaConverter.toGreen(y, cb, cr);
				targetData[(pos++)] = YCbCrToRgbaConverter.toRed(y, cb, cr);
			}
		}
	}

	// Converts a coefficient to 16.16 fixed point.
	private static int toFixedPoint(double x) {
		// Adds 0.5 before truncating, so 1.402 becomes 91881.
		return (int) (x * 65536.0D + 0.5D);
	}

	// Builds the fixed-point chroma lookup tables.
	private void initTables() {
		this.crToRed = new int[256];
		this.cbToBlue = new int[256];
		this.crToGreen = new int[256];
		this.cbToGreen = new int[256];

		// Slot i holds chroma offset x = i - 128. The condition tests i, so slots 0 to 254 are
		// filled, covering offsets -128 to 126.
		int i = 0; for (int x = -128; i < 255; x++)
	{
		// 32768 is added before the 16-bit shift so the result rounds to the nearest integer. For
		// x = 72, 91881 * 72 + 32768 shifts to 101.
		this.crToRed[i] = BitOperations.shiftRight(32768 + toFixedPoint(1.402D) * x, 16);
		this.cbToBlue[i] = BitOperations.shiftRight(32768 + toFixedPoint(1.772D) * x, 16);
		// The green terms are left unshifted so a caller can add the two and shift once. Only
		// cbToGreen carries the rounding 32768, so it is counted once.
		this.cbToGreen[i] = (32768 + -toFixedPoint(0.34414D) * x);
		this.crToGreen[i] = (-toFixedPoint(0.71414D) * x);

		i++;
	}
}}
