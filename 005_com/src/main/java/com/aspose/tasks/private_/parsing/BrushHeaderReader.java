/*
 * Reads a BrushHeader as two ints, start then length; PathReader calls this once per header in a
 * path.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.BrushHeader;

/**
 * Reads a {@link BrushHeader}.
 */
class BrushHeaderReader {

	/**
	 * Reads the BrushHeader.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the brush header.
	 */
	public static BrushHeader readBrushHeader(BinaryReader reader) {
		BrushHeader brush = new BrushHeader();
		brush.setStart(reader.readInt32());
		brush.setLength(reader.readInt32());
		return brush;
	}

}
