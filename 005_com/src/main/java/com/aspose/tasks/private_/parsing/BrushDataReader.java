/*
 * Reads BrushData as an id, an int type and a body chosen by that type: PatternReader for 0,
 * BitmapInfoReader for 1.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.BrushData;
import com.aspose.tasks.private_.model.BrushDataBody;

/**
 * Reads the brush data.
 */
public class BrushDataReader {

	/**
	 * Reads the {@link BrushData}.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the brush data.
	 */
	public static BrushData readBrushData(BinaryReader reader) {
		BrushData brushData = new BrushData();
		brushData.setId(IdReader.readId(reader));
		brushData.setType(reader.readInt32());
		BrushDataBody body = null;
		switch (brushData.getType()) {
			case 0:
				body = PatternReader.readPattern(reader);
				break;
			case 1:
				body = BitmapInfoReader.readBitmapInfo(reader);
				break;
			// Other types read nothing further and leave the body null, so callers must allow a
			// null body.
			default:
				break;
		}

		brushData.setBody(body);
		return brushData;
	}

}
