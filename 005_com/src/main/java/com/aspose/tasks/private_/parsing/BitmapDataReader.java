/*
 * Decodes a bitmap's compressed bytes through a PaletteSource and copies the pixel rows out of the
 * result. read takes stride bytes from the caller's reader and lets the palette source decode
 * them. It then checks the decoded length against height times row bytes and hands a reader over
 * the decoded bytes to readPixels. readPixels reads an optional palette count and then each row's
 * pixel bytes, skipping the per-row padding. pixelBytesPerLine supplies and validates the row size
 * that both methods use.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.enums.BitDepth;
import com.aspose.tasks.private_.exceptions2.ParseException2;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.model.BitmapDataInfo;
import com.aspose.tasks.private_.model.BitmapPalette;
import com.aspose.tasks.private_.model.PaletteSource;

/**
 * Reads bitmap pixel data.
 */
class BitmapDataReader {
	private final BitmapDataInfo bitmapData;
	/**
	 * Number of bytes read from the outer stream and handed to the decoder; the row stride used
	 * for padding comes from bitmapData instead.
	 */
	private final int stride;
	private final BitmapPalette palette;
	/**
	 * Used only to build a PaletteSource when no palette was supplied.
	 */
	private final int bitCount;

	/**
	 * Initializes a new instance of the {@link BitmapDataReader} class.
	 * 
	 * @param bitmapData
	 *            the bitmap data information.
	 * @param palette
	 *            the palette.
	 * @param stride
	 *            the stride.
	 * @param bitCount
	 *            the bit count.
	 */
	public BitmapDataReader(BitmapDataInfo bitmapData, BitmapPalette palette, int stride, int bitCount) {
		this.bitmapData = bitmapData;
		this.palette = palette;
		this.stride = stride;
		this.bitCount = bitCount;
	}

	/**
	 * Reads the bitmap.
	 * 
	 * @param reader
	 *            the data stream reader.
	 * @return the bitmap data.
	 */
	public final BitmapPalette read(BinaryReader reader) {
		// Without a given palette, a new one is created with a source for the bit count.
		BitmapPalette palette = this.palette == null ? new BitmapPalette() : this.palette;
		if (this.palette == null) {
			PaletteSource source = new PaletteSource(this.bitCount);
			palette.setSource(source);
		}

		// When decode returns false, the palette is returned as it is and no pixels are read.
		if (palette.getSource().decode(reader.readBytes(this.stride))) {
			byte[] data = palette.getSource().getData();
			// Widened to long so a large height times row size cannot overflow int before the
			// comparison; height 100 with 30 bytes per row needs at least 3000 decoded bytes.
			if ((long) this.bitmapData.getHeight() * this.pixelBytesPerLine() > data.length) {
				throw new ParseException2("Bitmap dimensions exceed the available pixel data.");
			}
			MemoryStream stream = new MemoryStream(data);
			try {
				// The reader parameter is replaced so readPixels works on the decoded bytes; the
				// outer stream has already advanced by stride bytes.
				reader = new BinaryReader(stream);
				// Returns the new BitmapPalette built by readPixels, not the palette that holds
				// the source.
				return this.readPixels(reader);
			} finally {
				// Runs even when readPixels throws, so the stream is always disposed.
				stream.dispose();
			}
		}

		return palette;
	}

	/**
	 * Reads the pixels.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the palette.
	 */
	private BitmapPalette readPixels(BinaryReader reader) {
		BitmapPalette pixelData = new BitmapPalette();
		// Only pixel formats that BitDepth reports as having a palette carry a count before the
		// rows.
		if (BitDepth.hasPalette(this.bitmapData.getPixelFormat())) {
			pixelData.setPalette(CountReader.readCount(reader));
		}

		// Pixel bytes of one row; the rest of the stride is padding.
		int bytesToReadPerLine = this.pixelBytesPerLine();
		// Never negative, because pixelBytesPerLine throws when the row size exceeds the stride.
		int paddingSize = this.bitmapData.getStride() - bytesToReadPerLine;
		// Rows are packed without padding in the result: height 2 with 30 bytes per row gives a
		// 60-byte array.
		byte[] pixels = new byte[this.bitmapData.getHeight() * bytesToReadPerLine];
		for (int i = 0, j = 0; i < this.bitmapData.getHeight(); i++, j += bytesToReadPerLine) {
			reader.readBytesInto(pixels, j, bytesToReadPerLine);
			// skip the row padding, relative to the current position
			reader.getBaseStream().seek(paddingSize, 1);
		}
		pixelData.setPixels(pixels);
		return pixelData;
	}

	/**
	 * Computes the number of pixel bytes in one row and checks it against the
	 * bitmap dimensions and stride.
	 * 
	 * @return the pixel bytes per row.
	 */
	private int pixelBytesPerLine() {
		int width = this.bitmapData.getWidth();
		int height = this.bitmapData.getHeight();
		// Multiplies the BitDepth.channelCount value by the width in long and rounds up to whole
		// bytes: 24 and width 10 give (240 + 7) / 8 = 30.
		long bytesPerLine = ( (long) BitDepth.channelCount(this.bitmapData.getPixelFormat()) * width + 7 ) / 8;
		// Rejects negative sizes and rows longer than the stride; since the result is then at most
		// the int stride, the cast below keeps every bit.
		if (width < 0 || height < 0 || bytesPerLine < 0 || bytesPerLine > this.bitmapData.getStride()) {
			throw new ParseException2("Invalid bitmap dimensions.");
		}
		return (int) bytesPerLine;
	}

}
