/*
 * Adds nothing to ShapeRecord3; both constructors pass a compound storage or a binary reader
 * straight to the superclass.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.CompoundStorage;

final class DocumentLoader3 extends ShapeRecord3 {
	DocumentLoader3(CompoundStorage storage) throws Exception {
		super(storage);
	}

	DocumentLoader3(BinaryReader reader) throws Exception {
		super(reader);
	}
}
