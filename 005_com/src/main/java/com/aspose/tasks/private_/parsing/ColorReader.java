/*
 * Reads six floats and passes them to the Matrix constructor; SegmentReader calls this when flag
 * bit 2 is set.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.imaging2.Matrix;
import com.aspose.tasks.private_.io.BinaryReader;

/**
 * Reads a {@link Matrix}.
 */
public class ColorReader {

	/**
	 * Reads the Matrix type.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the matrix.
	 */
	public static Matrix readColor(BinaryReader reader) {
		// Java evaluates arguments left to right, so the first float read becomes the first
		// constructor argument.
		Matrix matrix = new Matrix(reader.readSingle(), reader.readSingle(), reader.readSingle(),
				reader.readSingle(), reader.readSingle(), reader.readSingle());
		return matrix;
	}

}
