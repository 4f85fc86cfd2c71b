/*
 * Reads a DrawRecord as a count, then that many position floats followed by that many factor
 * floats. A count of 3 reads three positions and then three factors.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.readers.PrimitiveArrayReader;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.DrawRecord;

/**
 * Reads a {@link DrawRecord}.
 */
class DrawRecordReader {

	/**
	 * Reads a DrawRecord.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return {@link DrawRecord} instance.
	 */
	public static DrawRecord readDrawRecord(BinaryReader reader) {
		DrawRecord drawRecord = new DrawRecord();
		drawRecord.setCount(reader.readInt32());
		drawRecord.setPositions(PrimitiveArrayReader.readFloats(drawRecord.getCount(), reader));
		drawRecord.setFactors(PrimitiveArrayReader.readFloats(drawRecord.getCount(), reader));
		return drawRecord;
	}

}
