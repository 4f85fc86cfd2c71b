/*
 * Reads a RectBounds from two 32-bit integers and then a range record; the constructor's flags act
 * as the total byte length, and the first integer read becomes the range's flag bits.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.RectBounds;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Extras options
 */
class ExtraOptionsReader {

	private final int flags;

	public ExtraOptionsReader(int flags) {
		this.flags = flags;
	}

	/**
	 * Read additional options
	 * 
	 * @param reader
	 * @return options record
	 */
	public final RectBounds readExtras(BinaryReader reader) {

		RectBounds options = new RectBounds();
		options.setLeft(reader.readInt32());
		options.setTop(reader.readInt32());

        // The two integers already used eight bytes, so flags 40 leaves 32 bytes for the range.
        int remaining = flags - 8;
        options.setFillBrush(new RangeReader(options.getLeft(), remaining).readRange(reader));

        return options;
	}
}
