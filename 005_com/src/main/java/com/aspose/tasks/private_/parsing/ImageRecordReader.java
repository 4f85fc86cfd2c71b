/*
 * Reads an ImageRecord as an int size followed by a cell from Cell.readCell; the size is stored
 * but not checked against the bytes read. PenFlagsReader calls this when flag bit 1 is set.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.ImageRecord;

/**
 * Reads an {@link ImageRecord}.
 */
class ImageRecordReader {

	/**
	 * Reads the image record.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the image record.
	 */
	public static ImageRecord readImageRecord(BinaryReader reader) {
		ImageRecord image = new ImageRecord();
		image.setSize(reader.readInt32());
		image.setData(Cell.readCell(reader));
		return image;
	}

}
