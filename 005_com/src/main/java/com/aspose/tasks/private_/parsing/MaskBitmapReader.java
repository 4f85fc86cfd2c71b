/*
 * Reads mask bitmap data by handing a run of bytes to a PaletteSource to decode. readMaskBitmap
 * reuses a given mask, or creates one whose source is built from the size. readMask then reads
 * exactly the byte count from the stream and passes it to the source. The mask is returned whether
 * or not decoding succeeds.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.decimal.IDisposable;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.model.Mask;
import com.aspose.tasks.private_.model.PaletteSource;

/**
 * Reads the mask bitmap.
 */
class MaskBitmapReader {
	private final Mask mask;
	private final int width;
	private final int height;

	/**
	 * Initializes the {@link MaskBitmapReader} class.
	 * 
	 * @param mask
	 *            the mask.
	 * @param bytesToRead
	 *            the bytes to read.
	 * @param size
	 *            the bitmap size.
	 */
	public MaskBitmapReader(Mask mask, int bytesToRead, int size) {
		this.mask = mask;
		// The byte count is kept in a field named width; it sets how many bytes readMask consumes.
		this.width = bytesToRead;
		// Used only to build the PaletteSource when a new mask is created.
		this.height = size;
	}

	/**
	 * Reads mask bitmap data.
	 * 
	 * @param reader
	 *            the bitmap data stream.
	 * @return the mask data.
	 */
	public final Mask readMaskBitmap(BinaryReader reader) {
		Mask maskBitmap = this.mask == null ? new Mask() : this.mask;
		if (this.mask == null) {
			maskBitmap.setSource(new PaletteSource(this.height));
		}

		return readMask(reader, maskBitmap);
	}

	/**
	 * Reads mask.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @param maskBitmap
	 *            the mask bitmap.
	 * @return the mask.
	 */
	private Mask readMask(BinaryReader reader, Mask maskBitmap) {
		PaletteSource maskSrc = maskBitmap.getSource();
		// The stream always advances by this many bytes, which BitmapDataResolver relies on when
		// it checks the end position.
		if (maskSrc.decode(reader.readBytes(this.width))) {
			// the decoded data is wrapped in a stream that is released right away
			IDisposable stream = new MemoryStream(maskSrc.getData());
			stream.dispose();
		}
		return maskBitmap;
	}

}
