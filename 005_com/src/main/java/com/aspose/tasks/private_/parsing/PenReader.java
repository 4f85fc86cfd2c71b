/*
 * Reads a pen as an ObjectHeader, an int size followed by a cell from Cell.readCell;
 * ObjectRecordReader uses this for type 0x10000001, and the size is not checked.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.ObjectHeader;

/**
 * Reads records related to Pen.
 */
class PenReader {

	/**
	 * Reads the pen record.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the pen record.
	 */
	public static ObjectHeader readPen(BinaryReader reader) {
		ObjectHeader pen = new ObjectHeader();
		pen.setSize(reader.readInt32());
		pen.setData(Cell.readCell(reader));
		return pen;
	}

}
