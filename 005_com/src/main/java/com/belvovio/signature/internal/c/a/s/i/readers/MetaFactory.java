/*
 * Reads a Transform as a 32-bit mode followed by two single-precision floats for the x and y
 * scale, 12 bytes in that order.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Transform;
import com.belvovio.signature.internal.io.file.BinaryReader;

class MetaFactory {

	public static Transform readTransform(BinaryReader reader) {
		Transform result = new Transform();
		result.setMode(reader.readInt32());
		result.setScaleX(reader.readSingle());
		result.setScaleY(reader.readSingle());
		return result;
	}
}
