/*
 * Reads a BitmapRecord as an id, an int of flags and one object record from ObjectRecordReader,
 * stored as a one-element array.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.BitmapRecord;
import com.aspose.tasks.private_.model.ObjectRecord;

/**
 * Reads the bitmap.
 */
public class BitmapRecordReader {

	/**
	 * Reads the {@link BitmapRecord}.
	 * 
	 * @param reader
	 *            The stream reader.
	 * @return the bitmap record.
	 */
	public static BitmapRecord readBitmap(BinaryReader reader) {
		BitmapRecord bitmapRecord = new BitmapRecord();
		bitmapRecord.setId(IdReader.readId(reader));
		bitmapRecord.setFlags(reader.readInt32());

		// No count is read from the stream, so the array always holds exactly one object.
		ObjectRecord[] objRecords = new ObjectRecord[1];
		objRecords[0] = ObjectRecordReader.readObject(reader);
		bitmapRecord.setObjects(objRecords);

		return bitmapRecord;
	}

}
