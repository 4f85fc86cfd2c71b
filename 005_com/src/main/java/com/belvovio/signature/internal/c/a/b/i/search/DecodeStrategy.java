/*
 * Recovers payload bits; decode calls alignToBlock first, then decodeBits with an evaluation
 * budget.
 */
package com.belvovio.signature.internal.c.a.b.i.search;

import com.belvovio.signature.internal.core.engine.barcode.recognition.lists.ObjectList;

public interface DecodeStrategy {
	public ObjectList<Byte> decodeBits(ObjectList<Byte> bits, final int maxIterations);

	public void alignToBlock(ObjectList<Byte> bits);
}
