/*
 * Reads a PenExtent as an int of flags followed by a float width and a float height, in that
 * order, with no validation.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.PenExtent;

/**
 * Reads the {@link PenExtent}.
 */
class EmbeddedReader {

	/**
	 * Reads the PenExtent.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the pen extent.
	 */
	public static PenExtent readEmbedded(BinaryReader reader) {
		PenExtent embeddedHeader = new PenExtent();
		embeddedHeader.setFlags(reader.readInt32());
		embeddedHeader.setWidth(reader.readSingle());
		embeddedHeader.setHeight(reader.readSingle());
		return embeddedHeader;
	}

}
