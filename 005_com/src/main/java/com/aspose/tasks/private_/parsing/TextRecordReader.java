/*
 * Reads a TextRecord as an int count followed by that many float values, so the stored count and
 * the array length come from the same value.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.readers.PrimitiveArrayReader;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.TextRecord;

/**
 * Reads the {@link TextRecord} object.
 */
class TextRecordReader {

	/**
	 * Reads the {@link TextRecord} object.
	 * 
	 * @param reader
	 *            The stream reader.
	 * @return {@link TextRecord} object.
	 */
	public static TextRecord readTextRecord(BinaryReader reader) {
		TextRecord textRecord = new TextRecord();
		textRecord.setCount(reader.readInt32());
		textRecord.setValues(PrimitiveArrayReader.readFloats(textRecord.getCount(), reader));
		return textRecord;
	}

}
