/*
 * Reads a Token as two 32-bit integers, index then count, eight bytes in all; ItemListReader calls
 * it once per segment.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Token;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Token factory
 */
class TokenFactory {
	/**
	 * Reads a token.
	 * 
	 * @param reader
	 * @return token
	 */
	public static Token readToken(BinaryReader reader) {
		Token result = new Token();
		result.setIndex(reader.readInt32());
		result.setCount(reader.readInt32());
		return result;
	}
}
