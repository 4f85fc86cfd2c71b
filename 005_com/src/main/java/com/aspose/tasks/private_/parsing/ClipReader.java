/*
 * Reads a ClipRecord as a count, then that many floats as points and that many ints as values. The
 * single count fixes both array lengths, and points precede values in the stream.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.readers.PrimitiveArrayReader;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.ClipRecord;

/**
 * Reads a {@link ClipRecord}.
 */
class ClipReader {

	/**
	 * Reads a {@link ClipRecord} from the specified reader.
	 * 
	 * @param reader
	 *            The BinaryReader to use.
	 * @return The {@link ClipRecord} object.
	 */
	public static ClipRecord readClip(BinaryReader reader) {
		ClipRecord response = new ClipRecord();
		response.setCount(reader.readInt32());
		response.setPoints(PrimitiveArrayReader.readFloats(response.getCount(), reader));
		response.setValues(PrimitiveReader.readInts(response.getCount(), reader));
		return response;
	}

}
