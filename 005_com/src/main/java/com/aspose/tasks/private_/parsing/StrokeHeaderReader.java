/*
 * Reads a StrokeHeader as an int count followed by that many floats from
 * PrimitiveArrayReader.readFloats; the count is stored first so it can size the float read.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.readers.PrimitiveArrayReader;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.StrokeHeader;

/**
 * Reads the {@link StrokeHeader}.
 */
class StrokeHeaderReader {

	/**
	 * Reads the stroke header.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the stroke header.
	 */
	public static StrokeHeader readStrokeHeader(BinaryReader reader) {
		StrokeHeader stroke = new StrokeHeader();
		stroke.setCount(reader.readInt32());

		float[] pointsArray;
		pointsArray = PrimitiveArrayReader.readFloats(stroke.getCount(), reader);
		stroke.setPoints(pointsArray);
		return stroke;
	}

}
