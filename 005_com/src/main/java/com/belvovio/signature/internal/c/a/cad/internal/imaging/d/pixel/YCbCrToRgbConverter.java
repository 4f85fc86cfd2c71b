/*
 * Converts three-byte Y, Cb, Cr pixels into three-byte R, G, B pixels. Each channel is computed by
 * the public static float routines of YCbCrToRgbaConverter, which clamp to 0..255 and round. The
 * constructor fills four fixed-point chroma tables through initTables after the base constructor
 * has run.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.bits.BitOperations;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.formats.FormatProvider;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.shared.SharedTables;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.tables.RangeLimitTable;

public class YCbCrToRgbConverter extends PixelConverter
{
	private final RangeLimitTable sampleTable = SharedTables.getRangeLimitTable();

	/**
	 * Indexed by a chroma byte. crToRed and cbToBlue hold whole rounded offsets, and crToGreen and
	 * cbToGreen stay in 16.16 so that their sum needs only one shift.
	 */
	private int[] crToRed;
	private int[] cbToBlue;
	private int[] crToGreen;
	private int[] cbToGreen;

	public YCbCrToRgbConverter(int length, int height, int lineSize, PixelFormat sourceStride, FormatProvider sourceFormat, PixelFormat destinationFormat, int linePadding) {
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

			// index advances three bytes per pixel and stops after sourceX pixels. A row with
			// sourceX 0 writes nothing.
			for (int index = start; index < start + sourceX * 3; index += 3)
			{
				byte y = sourceData[index];
				byte cb = sourceData[(index + 1)];
				byte cr = sourceData[(index + 2)];

				// Red is written first, so the target holds R, G, B. Y 100, Cb 128, Cr 200 gives
				// (201, 49, 100).
				targetData[(pos++)] = YCbCrToRgbaConverter.toRed(y, cb, cr);
				targetData[(pos++)] = YCbCrToRgbaConverter.toGreen(y, cb, cr);
				targetData[(pos++)] = YCbCrToRgbaConverter.toBlue(y, cb, cr);
			}
		}
	}

	// Converts a coefficient to 16.16 fixed point.
	private static int toFixedPoint(double x) {
		// Adds 0.5 before truncating, so 0.71414 becomes 46802.
		return (int) (x * 65536.0D + 0.5D);
	}

	// Builds the fixed-point chroma lookup tables.
	private void initTables() {
		this.crToRed = new int[256];
		this.cbToBlue = new int[256];
		this.crToGreen = new int[256];
		this.cbToGreen = new int[256];

		// Slot i holds offset x = i - 128. The condition tests i, which fills slots 0 to 254.
		int i = 0; for (int x = -128; i < 255; x++)
	{
		// 32768 rounds the value before the 16-bit shift. For x = -128, 91881 * -128 + 32768 gives
		// about -179.
		this.crToRed[i] = BitOperations.shiftRight(32768 + toFixedPoint(1.402D) * x, 16);
		this.cbToBlue[i] = BitOperations.shiftRight(32768 + toFixedPoint(1.772D) * x, 16);
		// The green terms keep their 16.16 scale, and the 32768 in cbToGreen rounds their sum when
		// it is shifted.
		this.crToGreen[i] = (-toFixedPoint(0.71414D) * x);
		this.cbToGreen[i] = (32768 + -toFixedPoint(0.34414D) * x);

		i++;
	}
}}
