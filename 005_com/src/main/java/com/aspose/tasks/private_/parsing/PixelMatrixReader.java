/*
 * Reads 25 ints into a 5 by 5 array, filling it row by row, so the first five ints in the stream
 * form row 0.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.PixelMatrix;

/**
 * Reads the {@link PixelMatrix}.
 */
public class PixelMatrixReader {

	/**
	 * Reads the {@link PixelMatrix}.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the {@link PixelMatrix} object.
	 */
	public static PixelMatrix readPixelMatrix(BinaryReader reader) {
		PixelMatrix matrix = new PixelMatrix();
		int[][] matrixValue = new int[5][];
		for (int i = 0; i < 5; i++) {
			// Each row is a fresh array, so rows share no storage.
			int[] row = new int[5];
			for (int j = 0; j < 5; j++) {
				row[j] = reader.readInt32();
			}

			matrixValue[i] = row;
		}

		matrix.setValues(matrixValue);

		return matrix;
	}

}
