/*
 * Reads a Span as two consecutive 32-bit integers, start first and end second, moving the stream
 * forward eight bytes.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Span;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class PairReader {
	public static Span readPair(BinaryReader reader) {
		Span result = new Span();
		result.setStart(reader.readInt32());
		result.setEnd(reader.readInt32());
		return result;
	}
}
