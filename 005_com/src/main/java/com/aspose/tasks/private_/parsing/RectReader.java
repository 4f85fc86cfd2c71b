/*
 * Reads a Rect as two ints, width then height, with no check on sign or range.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.Rect;

/**
 * Reads the {@link Rect} record.
 */
public class RectReader {

	/**
	 * Reads the {@link Rect} record.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the rectangle.
	 */
	public static Rect readRect(BinaryReader reader) {
		Rect rect = new Rect();
		rect.setWidth(reader.readInt32());
		rect.setHeight(reader.readInt32());
		return rect;
	}

}
