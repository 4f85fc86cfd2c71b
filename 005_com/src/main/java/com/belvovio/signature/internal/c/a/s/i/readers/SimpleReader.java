/*
 * Reads an Insets as three consecutive 32-bit integers, left, top and right, twelve bytes; no
 * bottom value is read.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Insets;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class SimpleReader {
	public static Insets readSimple(BinaryReader reader) {
		Insets result = new Insets();
		result.setLeft(reader.readInt32());
		result.setTop(reader.readInt32());
		result.setRight(reader.readInt32());
		return result;
	}
}
