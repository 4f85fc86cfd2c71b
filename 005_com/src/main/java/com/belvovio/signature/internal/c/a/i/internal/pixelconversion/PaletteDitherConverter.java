/*
 * Converts YCbCr pixels, given either as interleaved three-byte rows or as three separate planes,
 * to palette indices packed several to a byte. initialize must run first: it sets up the color map
 * through the base class and builds the nearest-color matcher from the destination palette. Each
 * pixel becomes an opaque ARGB value through the shared fixed-point tables and the color map
 * bytes. It is then matched to the nearest palette index and ORed into a pending byte at a shift
 * that falls by bitsPerPixel per pixel.
 */
package com.belvovio.signature.internal.c.a.i.internal.pixelconversion;

import com.belvovio.signature.internal.thirdparty.graphics.drawing.Rectangle;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CachedPalette;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.mathutil.SampleMath;
import com.belvovio.signature.internal.thirdparty.graphics.drawing.internal.types.TypeHelper;

/**
 * Converts YCbCr pixels to indexed palette format.
 */
public class PaletteDitherConverter extends YCbCrConverterBase {
	private CachedPalette colorMatcher;
	private int maxPaletteIndex;
	/**
	 * pendingByte collects indices until a byte is full and is reset to zero after each write, so
	 * it is zero again at the end of every row.
	 */
	private byte pendingByte;
	/**
	 * Shift for the first index of each byte after the first byte of a row, for example 4 for
	 * 4-bit pixels.
	 */
	private int remainingBits;

	@Override
	protected void convertRow(byte[] sourceBuffer, int sourceOffset, int y, int width, int height,
			byte[] destinationBuffer, int destinationOffset, int destinationStride) {
		// The first shift of a row depends on y: with rowCount 2 and rowGroupSize 1, for example,
		// 4-bit pixels start at shift 4 on even rows and at 0 on odd rows. It is computed once per
		// call, so all height rows of one call share it.
		int startOffset = ((rowCount - (y / rowGroupSize) % rowCount) - 1) * bitsPerPixel;
		convertRowDithered(sourceBuffer, sourceOffset, y, width, height, destinationBuffer, destinationOffset,
				destinationStride, startOffset);
	}

	@Override
	protected void initialize() {
		super.initialize();

		// Throws ArgumentNullException2 when pixels are at most 8 bits and no destination palette
		// is set. maxPaletteIndex becomes 2^bitsPerPixel - 1, for example 15 for 4 bits.
		if (bitsPerPixel > 8 || destinationPalette != null) {
			colorMatcher = new CachedPalette(destinationPalette);
			maxPaletteIndex = ((1 << bitsPerPixel) - 1);
			remainingBits = 8 - bitsPerPixel;
		} else {
			throw new ArgumentNullException2("DestinationColorPalette");
		}
	}

	protected void convertRowDithered(byte[] sourceBuffer, int sourceOffset, int y, int width, int height,
			byte[] destinationBuffer, int destinationOffset, int destinationStride, int startOffset) {
		for (int row = 0; row < height; row++) {
			int inputIndex = sourceOffset + (row * stride);
			int outputIndex = (row * destinationStride) + destinationOffset;
			int shiftValue = startOffset;

			// The color map's kind is the base offset into its bytes, and the luma and chroma
			// table offsets are added to it.
			int r = colorMap.getKind();
			byte[] map = colorMap.getBytes();
			int counter = inputIndex;

			for (int i = 0; i < width; i++) {
				byte stateY = (byte) sourceBuffer[counter++];
				byte stateCb = (byte) sourceBuffer[counter++];
				byte stateCr = (byte) sourceBuffer[counter++];

				int rCb = r + (TypeHelper.castToInt(stateY, 6));
				int rCr = TypeHelper.castToInt(stateCr, 6);

				int red = TypeHelper.castToInt(map[rCb + crToRedTable[rCr]], 6);
				// Green adds the two fixed-point chroma terms before shifting right by 16, so the
				// rounding half in cbToGreenTable is applied once.
				int green = TypeHelper.castToInt(map[rCb + SampleMath.shiftRight(cbToGreenTable[TypeHelper.castToInt(stateCb, 6)]
						+ crToGreenTable[rCr], 16)], 6);

				int blue = TypeHelper.castToInt(map[rCb + cbToBlueTable[TypeHelper.castToInt(stateCb, 6)]], 6);
				int value = 255 << 24 | red << 16 | green << 8 | blue;

				int index = colorMatcher.getNearestColorIndex(value);
				// An index above what bitsPerPixel can hold is replaced by transparentIndex.
				if (index > maxPaletteIndex)
					index = transparentIndex;
				// Example with 4-bit pixels starting at shift 4: index 3 gives 0x30, then index 5
				// at shift 0 makes 0x35, the shift drops to -4 and 0x35 is written. An odd-width
				// row writes its last index alone in the high nibble.
				pendingByte = (byte) (TypeHelper.castToInt(pendingByte, 6) | TypeHelper.castToInt((byte) (index << shiftValue), 6));
				shiftValue -= bitsPerPixel;
				if ((shiftValue < 0) || (i + 1 == width)) {
					shiftValue = remainingBits;
					destinationBuffer[outputIndex++] = pendingByte;
					pendingByte = (byte) 0;
				}
			}
		}
	}

	@Override
	protected void convertPlanes(Rectangle rectangle, byte[][] pixels, int sourceOffset, int y, int sourceWidth,
			int sourceHeight, byte[] result, int resultOffset, int resultStride, int sourceStride) {
		int startOffset = ((rowCount - (y / rowGroupSize) % rowCount) - 1) * bitsPerPixel;
		// All three planes are read at one shared offset. It advances by one per pixel and by
		// sourceStride minus the rectangle width at each row end, so every row starts sourceStride
		// after the previous one.
		int delta = sourceStride - rectangle.getWidth();
		int offset = sourceOffset + rectangle.getLeft();

		int r = colorMap.getKind();
		byte[] map = colorMap.getBytes();

		byte[] bufY = pixels[0];
		byte[] bufCb = pixels[1];
		byte[] bufCr = pixels[2];

		// Packed bytes go into result from index 0, each row directly after the previous one;
		// pendingByte is read here but never written back.
		int outputIndex = 0;
		int maxIndex = maxPaletteIndex;
		int transparent = transparentIndex;
		int bits = bitsPerPixel;

		byte packed = pendingByte;
		int resetShift = remainingBits;

		for (int i = 0; i < rectangle.getHeight(); i++) {
			// Each rectangle row restarts at startOffset, and later bytes in the row start at
			// remainingBits.
			int localOffset = startOffset;
			for (int j = rectangle.getLeft(); j < rectangle.getRight(); j++) {
				byte stateY = bufY[offset];
				byte stateCb = bufCb[offset];
				byte stateCr = bufCr[offset];
				int lumaIndex = r + TypeHelper.castToInt(stateY, 6);

				byte red = map[lumaIndex + crToRedTable[TypeHelper.castToInt(stateCr, 6)]];
				byte green = map[lumaIndex + (cbToGreenTable[TypeHelper.castToInt(stateCb, 6)]
						+ crToGreenTable[TypeHelper.castToInt(stateCr, 6)] >> 16)];
				byte blue = map[lumaIndex + cbToBlueTable[TypeHelper.castToInt(stateCb, 6)]];
				int color = 0xff000000 | TypeHelper.castToInt(red, 6) << 16 | TypeHelper.castToInt(green, 6) << 8
						| TypeHelper.castToInt(blue, 6);

				int index = colorMatcher.getNearestColorIndex(color);
				if (index > maxIndex)
					index = transparent;

				packed = (byte) (TypeHelper.castToInt(packed, 6) | TypeHelper.castToInt((byte) (index << localOffset), 6));
				localOffset -= bits;
				if ((localOffset < 0) || ((j + 1) == rectangle.getRight())) {
					localOffset = resetShift;
					result[outputIndex++] = packed;
					packed = 0;
				}
				offset++;
			}
			offset += delta;
		}
	}
}
