/*
 * Reads a Point as two floats, X then Y, with no validation.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.Point;

/**
 * Reads the {@link Point}.
 */
public class PointReader {

	/**
	 * Reads the {@link Point}.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the point.
	 */
	public static Point readPoint(BinaryReader reader) {
		Point point = new Point();
		point.setX(reader.readSingle());
		point.setY(reader.readSingle());
		return point;
	}

}
