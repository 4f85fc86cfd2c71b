/*
 * Converts three-byte Y, Cb, Cr pixels into four-byte B, G, R pixels with an opaque 0xFF fourth
 * byte. The colour values come from the static float routines of YCbCrToRgbaConverter, which clamp
 * and round. The constructor fills four fixed-point chroma tables through initTables right after
 * the base constructor.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.bits.BitOperations;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.formats.FormatProvider;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.shared.SharedTables;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.tables.RangeLimitTable;

public class YCbCrToBgraConverter extends PixelConverter
{
	private final RangeLimitTable sampleTable = SharedTables.getRangeLimitTable();

	/**
	 * Indexed by a chroma byte. The red and blue tables hold rounded whole offsets, and the two
	 * green tables stay in 16.16 so that their sum can be shifted once.
	 */
	private int[] crToRed;
	private int[] cbToBlue;
	private int[] crToGreen;
	private int[] cbToGreen;

	public YCbCrToBgraConverter(int length, int height, int lineSize, PixelFormat sourceStride, FormatProvider sourceFormat, PixelFormat destinationFormat, int linePadding) {
		super(length, height, lineSize, sourceStride, sourceFormat.getFormat(), destinationFormat, linePadding);
		initTables();
	}

	@Override
	protected void convertRow(byte[] sourceData, int sourceIndex, int sourceRow, int sourceX, int width, byte[] targetData, int targetIndex, int targetRow) {
		this.sampleTable.getOffset();
		this.sampleTable.getTable();

		for (int i = 0; i < width; i++)
		{
			// Row i reads from sourceLineSize * i past sourceIndex and writes from targetRow * i
			// past targetIndex. width counts rows and sourceX counts pixels per row.
			int pos = sourceIndex + this.sourceLineSize * i;

			int targetPos = i * targetRow + targetIndex;

			int index = pos;

			for (int j = 0; j < sourceX; j++)
			{
				byte y = sourceData[(index++)];
				byte cb = sourceData[(index++)];
				byte cr = sourceData[(index++)];

				// The output order is blue, green, red, then 0xFF. Y 100, Cb 228, Cr 128 gives
				// (255, 66, 100, 0xFF), because 100 + 1.772 * 100 clamps to 255.
				targetData[(targetPos++)] = YCbCrToRgbaConverter.toBlue(y, cb, cr);
				targetData[(targetPos++)] = YCbCrToRgbaConverter.toGreen(y, cb, cr);
				targetData[(targetPos++)] = YCbCrToRgbaConverter.toRed(y, cb, cr);
				targetData[(targetPos++)] = -1;
			}
		}
	}

	// Converts a coefficient to 16.16 fixed point.
	private static int toFixedPoint(double x) {
		// Rounds by adding 0.5 before truncating, so 1.772 becomes 116130.
		return (int) (x * 65536.0D + 0.5D);
	}

	// Builds the fixed-point chroma lookup tables.
	private void initTables() {
		this.crToRed = new int[256];
		this.cbToBlue = new int[256];
		this.crToGreen = new int[256];
		this.cbToGreen = new int[256];

		// Slot i stands for chroma offset x = i - 128. The loop tests i, so it fills slots 0 to
		// 254.
		int i = 0; for (int x = -128; i < 255; x++)
	{
		// Adding 32768 before the 16-bit shift rounds the scaled offset. For x = 72 the red entry
		// is 101.
		this.crToRed[i] = BitOperations.shiftRight(32768 + toFixedPoint(1.402D) * x, 16);
		this.cbToBlue[i] = BitOperations.shiftRight(32768 + toFixedPoint(1.772D) * x, 16);
		this.crToGreen[i] = (-toFixedPoint(0.71414D) * x);
		// Only this green table carries the rounding 32768, so the summed green term is rounded
		// once when it is shifted.
		this.cbToGreen[i] = (32768 + -toFixedPoint(0.34414D) * x);

		i++;
	}
}}
