/*
 * Reads a fixed run of fields into a BitmapInfo: width, height and angle floats, four ints, two
 * float offsets, then two colors from SequenceReader. The field order must match the stream layout
 * exactly, because nothing is validated.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.BitmapInfo;

/**
 * Reads bitmap information.
 */
class BitmapInfoReader {

	/**
	 * Reads the bitmap information.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the bitmap information.
	 */
	public static BitmapInfo readBitmapInfo(BinaryReader reader) {
		BitmapInfo bitmapDataObj = new BitmapInfo();
		bitmapDataObj.setWidth(reader.readSingle());
		bitmapDataObj.setHeight(reader.readSingle());
		bitmapDataObj.setAngle(reader.readSingle());
		// Any positive int counts as tiled; zero and negative values are false.
		bitmapDataObj.setTiled(reader.readInt32() > 0);
		bitmapDataObj.setStyle(reader.readInt32());
		bitmapDataObj.setStartCap(reader.readInt32());
		bitmapDataObj.setEndCap(reader.readInt32());
		bitmapDataObj.setOffsetX(reader.readSingle());
		bitmapDataObj.setOffsetY(reader.readSingle());
		bitmapDataObj.setStartColor(SequenceReader.readSequence(reader).getValue());
		bitmapDataObj.setEndColor(SequenceReader.readSequence(reader).getValue());

		return bitmapDataObj;
	}

}
