/*
 * Reads a TextureBinding from a region of known length: a six-float matrix when flag bit 1 is set,
 * then image data filling what is left of the region.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.TextureBinding;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Addition range reader
 */
class RangeReader {
	private final int flags;
	private final int length;

	public RangeReader(int flags, int length) {
		this.flags = flags;
		this.length = length;
	}

	/**
	 * Read additional range
	 * 
	 * @param reader
	 * @return range record
	 */
	public final TextureBinding readRange(BinaryReader reader) {
		long offset = reader.getStream().getPosition();

		TextureBinding result = new TextureBinding();

		// check and read transform
		if ((this.flags & (1 << 1)) > 0) {
			result.setTransform(ColorReader.readColor(reader));
		}

		// read texture from the bytes left, if more than 24
		int remaining = length - (int) (reader.getStream().getPosition() - offset);
		// Bytes used are measured from the saved position; length 100 without bit 1 leaves 100 and
		// reads a texture, while length 40 with bit 1 leaves 16, so none is read.
		if (remaining > 24) {
            result.setTexture(new EmfPlusImageDataReader(null, remaining, remaining).readImageData(reader));
		}

		return result;
	}
}
