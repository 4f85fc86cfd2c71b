/*
 * Converts three-byte Y, Cb, Cr pixels into four-byte R, G, B pixels with an opaque 0xFF fourth
 * byte. It also provides the public static toRed, toGreen and toBlue routines, which the other
 * YCbCr converters call for each channel. Those routines read the bytes as unsigned, centre the
 * chroma at 128, compute in float, then clamp and round to one byte. The constructor fills four
 * fixed-point chroma tables through initTables.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.bits.BitOperations;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.formats.FormatProvider;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.shared.SharedTables;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.tables.RangeLimitTable;

public class YCbCrToRgbaConverter extends PixelConverter
{
	private final RangeLimitTable sampleTable = SharedTables.getRangeLimitTable();

	/**
	 * Indexed by a chroma byte. The red and blue entries are whole rounded offsets, and the two
	 * green entries stay in 16.16 for a single shift after they are summed.
	 */
	private int[] crToRed;
	private int[] cbToBlue;
	private int[] crToGreen;
	private int[] cbToGreen;

	public YCbCrToRgbaConverter(int length, int height, int lineSize, PixelFormat sourceStride, FormatProvider sourceFormat, PixelFormat destinationFormat, int linePadding) {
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

			// Each step consumes three source bytes while pos advances by four, because the output
			// adds an alpha byte.
			for (int index = start; index < start + sourceX * 3; index += 3)
			{
				byte y = sourceData[index];
				byte cb = sourceData[(index + 1)];
				byte cr = sourceData[(index + 2)];

				targetData[(pos++)] = toRed(y, cb, cr);
				targetData[(pos++)] = toGreen(y, cb, cr);
				targetData[(pos++)] = toBlue(y, cb, cr);
				// -1 is the byte 0xFF, which makes alpha fully opaque.
				targetData[(pos++)] = -1;
			}
		}
	}

	/**
	 * Red is Y plus 1.402 times Cr minus 128, and Cb is not read. Y 100 with Cr 200 gives 200.944,
	 * which rounds to 201.
	 */
	public static byte toRed(byte y, byte cb, byte cr)
	{
		float f = y & 0xFF;
		f += 1.402F * ((cr & 0xFF) - 128);
		// Values below 0 become 0 and values above 255 become exactly 255. In-range values get
		// +0.5, so the int cast rounds to the nearest integer.
		f = f < 0.0F ? 0.0F : f > 255.0F ? 255.0F : f + 0.5F;
		// The 0xFF mask keeps the low byte, so results of 128 to 255 become negative Java bytes
		// with the same bits.
		return (byte) (0xFF & (int) f);
	}

	/**
	 * Green subtracts both centred chroma terms. Y 100, Cb 228, Cr 128 gives 65.586, which rounds
	 * to 66.
	 */
	public static byte toGreen(byte y, byte cb, byte cr)
	{
		float f = y & 0xFF;
		f -= 0.34414F * ((cb & 0xFF) - 128);
		f -= 0.71414F * ((cr & 0xFF) - 128);
		f = f < 0.0F ? 0.0F : f > 255.0F ? 255.0F : f + 0.5F;
		return (byte) (0xFF & (int) f);
	}

	/**
	 * Blue is Y plus 1.772 times Cb minus 128, and Cr is not read. Y 100 with Cb 228 gives 277.2,
	 * which clamps to 255.
	 */
	public static byte toBlue(byte y, byte cb, byte cr)
	{
		float f = y & 0xFF;
		f += 1.772F * ((cb & 0xFF) - 128);
		f = f < 0.0F ? 0.0F : f > 255.0F ? 255.0F : f + 0.5F;
		return (byte) (0xFF & (int) f);
	}

	// Converts a coefficient to 16.16 fixed point.
	private static int toFixedPoint(double x) {
		// Adds 0.5 before the cast to round, so 0.34414 becomes 22554.
		return (int) (x * 65536.0D + 0.5D);
	}

	// Builds the fixed-point chroma lookup tables.
	private void initTables() {
		this.crToRed = new int[256];
		this.cbToBlue = new int[256];
		this.crToGreen = new int[256];
		this.cbToGreen = new int[256];

		// Slot i stands for offset x = i - 128. The loop tests i, so it fills slots 0 to 254.
		int i = 0; for (int x = -128; i < 255; x++)
	{
		// The 32768 term rounds before the 16-bit shift. For x = 72 the red entry is 101.
		this.crToRed[i] = BitOperations.shiftRight(32768 + toFixedPoint(1.402D) * x, 16);
		this.cbToBlue[i] = BitOperations.shiftRight(32768 + toFixedPoint(1.772D) * x, 16);
		this.crToGreen[i] = (-toFixedPoint(0.71414D) * x);
		this.cbToGreen[i] = (32768 + -toFixedPoint(0.34414D) * x);

		i++;
	}
}}
