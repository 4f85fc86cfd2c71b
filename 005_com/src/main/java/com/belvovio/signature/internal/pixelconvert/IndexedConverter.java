/*
 * Recolors packed palette-index pixels through a table that covers every possible source byte. The
 * constructor fills that 256-entry table either from an index map produced by a ChannelConverter
 * or by matching each source palette color against the destination palette. convertRows then
 * translates whole source bytes through the table.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.CachedPalette;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.contracts.ChannelConverter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.MathUtils;

public final class IndexedConverter extends PixelConverter {
	/**
	 * Indexed by an unsigned source byte. Each entry keeps the same bit layout, with every packed
	 * index replaced.
	 */
	private final byte[] paletteLookup;
	
	public IndexedConverter(int width, int height, int lineSize, PaletteReader srcPal, PixelFormat palBpp, Rectangle2 intersection, int destinationLineSize, PaletteReader destPal, int conversionMode, ChannelConverter indexedConverter, int conversionIndex) {
		// The same format is passed as both source and destination, so both sides have equal bit
		// widths and each source byte maps to exactly one output byte.
		super(width, height, lineSize, palBpp, intersection.copy(), palBpp, destinationLineSize);
		if (srcPal == null) {
			throw new ArgumentNullException2("sourcePalette");
		}

		if (destPal == null) {
			throw new ArgumentNullException2("destinationPalette");
		}

		paletteLookup = new byte[256];
		byte pVal;
		// With srcBitsPerPixel 2, count is 4, four indices share a byte, and maxIndex 3 masks out
		// one index.
		int count = (int) MathUtils.pow(2.0, srcBitsPerPixel);
		int colorsPerByte = 8 / srcBitsPerPixel;
		int maxIndex = count - 1;

		int resultMaxIdx = maxIndex;

		switch (conversionMode) {
		// Mode 2 has the ChannelConverter remap the indices 0..count-1, and convertIndexes rejects
		// any result of count or more.
		case 2:
		   byte[] valueArr = convertIndexes(indexedConverter, palBpp, palBpp, count, count);

		   for (short i = 0; i < 256; ++i) {
			   int bitOffset = 8 - srcBitsPerPixel;
			   pVal = 0;

			   for (int j = 0; j < colorsPerByte; ++j) {
				   // Extracts the index at the current bit position, maps it, and puts the result
				   // back at the same position, while bitOffset steps down from the top field. At
				   // 2 bits per pixel, byte 0b11100100 holds indices 3, 2, 1, 0 at offsets 6, 4,
				   // 2, 0.
				   pVal |= (byte)(((valueArr[i >> bitOffset & maxIndex]) << bitOffset) & 0xFF);
				   bitOffset -= srcBitsPerPixel;
			   }

			   paletteLookup[i] = pVal;
		   }
		   break;
		default:
		   // Any other mode pads the source palette to count entries, so every index that fits in
		   // srcBitsPerPixel bits has a color value (padding entries are 0).
		   int[] argbValues = expandPalette(srcPal, srcBitsPerPixel).getLengths();

		   CachedPalette cachedPal = new CachedPalette(destPal);

		   for (short i = 0; i < 256; ++i) {
			   int bitOffset = 8 - srcBitsPerPixel;
			   pVal = 0;

			   for (int j = 0; j < colorsPerByte; ++j) {
				   int valueIdx = argbValues[i >> bitOffset & maxIndex];
				   // pixelData is the value the cached destination palette returns for this source
				   // color.
				   int pixelData = cachedPal.getValue(valueIdx);

				   // A result above maxIndex would not fit in the packed field, so conversionIndex
				   // is written instead.
				   if (pixelData > resultMaxIdx)
					   pixelData = conversionIndex;

				   pVal |= (byte)((pixelData << bitOffset) & 0xFF);
				   bitOffset -= srcBitsPerPixel;
			   }

			   paletteLookup[i] = pVal;
		   }
		   break;
		}
	}

	@Override
	protected void convertRows(byte[] data, int firstByteOffset, int bitOffset, int rectWidth, int rectHeight, byte[] resultBuffer, int dataOffset, int bytesPerRow) {
		int index;
		int outIndex;

		// Calculate partial bytes count, for which we perform the conversion.
		// We need to know it calculating last byte in the scanline.
		int totalBytesInLine = (bitOffset + rectWidth * srcBitsPerPixel - 1) / 8 - bitOffset / 8 + 1;

		// Each row's bytes are copied to the same relative position in its output row, and bits of
		// pixels outside the rectangle that share those bytes are converted too. Example at 4 bits
		// per pixel with bitOffset 4 and width 3: (4 + 12 - 1) / 8 - 0 + 1 = 2 bytes per row.
		for (int j = 0; j < rectHeight; ++j) {
			int lineOffset = firstByteOffset + j * srcLineSize;
			int inputOffset = lineOffset;
			int curOffset = j * bytesPerRow + dataOffset;

			for (int i = 0; i < totalBytesInLine; ++i) {
				// The byte is masked to 0..255 so that negative Java bytes index the table
				// correctly.
				index = data[inputOffset + i] & 0xFF;

				outIndex = curOffset + i;
				resultBuffer[outIndex] = paletteLookup[index];
			}
		}
	}
}
