/*
 * Reads a FillBrush whose only field is a color int read through PrimitiveReader.readInt;
 * BrushReader uses this for type 0.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.FillBrush;

/**
 * Reads the {@link FillBrush}.
 */
class FillReader {

	/**
	 * Reads the FillBrush.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the fill brush.
	 */
	public static FillBrush readFillBrush(BinaryReader reader) {
		FillBrush fill = new FillBrush();
		fill.setColor(PrimitiveReader.readInt(reader));
		return fill;
	}

}
