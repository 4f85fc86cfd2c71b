/*
 * Reads the optional geometry of a shape, sized by counts already stored on the
 * DeviceContextRecord: sequence floats become the weights, then brushIndex tokens become the
 * segments.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.readers3.ArrayReader;
import com.belvovio.signature.internal.c.a.s.i.drawing.DeviceContextRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.ShapeGeometry;
import com.belvovio.signature.internal.c.a.s.i.drawing.Token;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Record list reader
 */
class ItemListReader {
	private final DeviceContextRecord definition;

	public ItemListReader(DeviceContextRecord definition) {
		this.definition = definition;
	}

	public final ShapeGeometry readItems(BinaryReader reader) {
		ShapeGeometry result = new ShapeGeometry();

		// read the optional weights and segments
		if (definition.getSequence() > 0) {
			result.setWeights(ArrayReader.readFloatArray(
					definition.getSequence(), reader));
		}
		// A count of zero or below reads nothing and leaves the field unset; brushIndex 2 reads
		// two tokens of two 32-bit integers each, 16 bytes, after the weights.
		if (definition.getBrushIndex() > 0) {
			Token[] tokens = new Token[definition.getBrushIndex()];
			for (int i = 0; i < tokens.length; i++) {
				tokens[i] = TokenFactory.readToken(reader);
			}
			result.setSegments(tokens);
		}

		return result;
	}
}
