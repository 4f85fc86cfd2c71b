/*
 * Reads an IntSamples record as a 32-bit count followed by that many floats and then that many
 * 32-bit integers; the count must be set first because both arrays are sized from it.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.readers3.ArrayReader;
import com.belvovio.signature.internal.c.a.s.i.drawing.IntSamples;
import com.belvovio.signature.internal.io.file.BinaryReader;

class BlockFactory {
	public static IntSamples readBlock(BinaryReader reader) {
		IntSamples result = new IntSamples();
		result.setCount(reader.readInt32());
		result.setValues(ArrayReader.readFloatArray(result.getCount(), reader));
		result.setIndices(PrimitiveReader.readInt32Array(result.getCount(), reader));
		return result;
	}
}
