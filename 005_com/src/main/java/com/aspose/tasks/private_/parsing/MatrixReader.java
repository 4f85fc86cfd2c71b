/*
 * Reads a MatrixRecord as three ints stored as X, Y and Z in stream order; the layout matches
 * TransformReader, but the result type differs.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.MatrixRecord;

/**
 * Reads the {@link MatrixRecord}.
 */
public class MatrixReader {

	/**
	 * Reads the {@link MatrixRecord} object.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the matrix record.
	 */
	public static MatrixRecord readMatrix(BinaryReader reader) {
		MatrixRecord matrixObj = new MatrixRecord();
		matrixObj.setX(reader.readInt32());
		matrixObj.setY(reader.readInt32());
		matrixObj.setZ(reader.readInt32());
		return matrixObj;
	}

}
