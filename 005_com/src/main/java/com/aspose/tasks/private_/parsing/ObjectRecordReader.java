/*
 * Reads an ObjectRecord as an int type and a body chosen by that type. Types 1 to 5 read a style
 * through StyleReader, 0x10000000 reads a blob, and 0x10000001 reads a pen header.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.BlobBody;
import com.aspose.tasks.private_.model.ObjectBody;
import com.aspose.tasks.private_.model.ObjectRecord;

/**
 * Reads the {@link ObjectRecord}.
 */
class ObjectRecordReader {

	/**
	 * Reads the object.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the object record.
	 */
	public static ObjectRecord readObject(BinaryReader reader) {
		ObjectRecord objectData = new ObjectRecord();
		objectData.setType(reader.readInt32());

		ObjectBody body = null;

		switch (objectData.getType()) {
			case 0x01:
				// StyleReader receives the type minus one, so type 1 maps to 0 and type 5 to 4.
				body = new StyleReader(0).readStyle(reader);
				break;

			case 0x02:
				body = new StyleReader(1).readStyle(reader);
				break;

			case 0x03:
				body = new StyleReader(2).readStyle(reader);
				break;

			case 0x04:
				body = new StyleReader(3).readStyle(reader);
				break;

			case 0x05:
				body = new StyleReader(4).readStyle(reader);
				break;

			case 0x10000000:
				BlobBody blobBody = new BlobBody();
				blobBody.setData(BlobReader.readArray(reader));
				body = blobBody;
				break;

			case 0x10000001:
				body = PenReader.readPen(reader);
				break;

			// Any other type leaves the body null and reads nothing more, so the stream stays just
			// after the type.
			default:
				break;
		}

		objectData.setBody(body);
		return objectData;
	}

}
