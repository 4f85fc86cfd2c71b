/*
 * Reads six consecutive single-precision floats, 24 bytes, and passes them to the Matrix
 * constructor in the order read.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Matrix;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ColorReader {
	/**
	 * Reads a matrix of six floats
	 * 
	 * @param reader
	 */
	public static Matrix readColor(BinaryReader reader) {
		return new Matrix(reader.readSingle(), reader.readSingle(),
				reader.readSingle(), reader.readSingle(),
				reader.readSingle(), reader.readSingle());
	}
}
