/*
 * Reads a size-prefixed BrushData and checks that exactly the declared size was consumed.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.exceptions2.ParseException2;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.BrushDescriptor;

/**
 * Reads brush descriptor.
 * 
 * @see BrushDescriptor
 */
class BrushDescriptorReader {

	/**
	 * Reads brush descriptor.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the brush descriptor.
	 */
	public static BrushDescriptor readBrushDescriptor(BinaryReader reader) {
		BrushDescriptor brushDesc = new BrushDescriptor();
		brushDesc.setSize(reader.readInt32());

		// Taken after the size field, so the size counts only the brush data.
		long startPos = reader.getBaseStream().getPosition();
		brushDesc.setData(BrushDataReader.readBrushData(reader));

		long endPos = reader.getBaseStream().getPosition();
		int read = (int) ( endPos - startPos );

		// Any difference throws, shorter reads included: a size of 40 with 36 bytes read fails.
		if (brushDesc.getSize() != read) {
			throw new ParseException2("Readed more bytes than the object size.");
		}

		return brushDesc;
	}

}
