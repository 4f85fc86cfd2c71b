package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.CompoundStorage;

/**
 * Adds no behaviour of its own; both constructors pass straight through to ShapeRecord3.
 */
final class SourceReader extends ShapeRecord3 {
	/// <summary>
	/// Creates a new instance from the specified storage.
	/// </summary>
	/// <param name="storage">The compound storage.</param>
	SourceReader(CompoundStorage storage) throws Exception {
		super(storage);
	}

	/// <summary>Creates a new instance from the specified reader.</summary>
	/// <param name="reader">Binary reader.</param>
	SourceReader(BinaryReader reader) throws Exception {
		super(reader);
	}
}
