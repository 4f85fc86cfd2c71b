/*
 * Passes bits straight through: decodeBits returns a new list built from the input and ignores the
 * budget, and alignToBlock changes nothing.
 */
package com.belvovio.signature.internal.c.a.b.i.search;

import com.belvovio.signature.internal.core.engine.barcode.recognition.lists.ObjectList;

public class IdentityStrategy implements DecodeStrategy {

	@Override
	public ObjectList<Byte> decodeBits(ObjectList<Byte> bits, int maxIterations) {
		return new ObjectList<Byte>(bits);
	}

	@Override
	public void alignToBlock(ObjectList<Byte> bits) {
		return;
	}

}
