package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.CompoundStorage;

/// <summary>
/// Record that is read either from a compound storage or from a stream.
/// </summary>
final class ObjectPropertiesEntry extends ShapeRecord3
{	
	/**
	 * Creates a new entry from the specified storage.
	 * 
	 * @param storage The storage container.
	 */
	ObjectPropertiesEntry(CompoundStorage storage) throws Exception
	{
		// All reading is done by ShapeRecord3; this class adds no state, only the two construction
		// sources.
		super(storage);
	}

	/**
	 * Creates a new ObjectPropertiesEntry instance from the stream.
	 * 
	 * @param reader The stream reader.
	 */
	ObjectPropertiesEntry(BinaryReader reader) throws Exception
	{
		super(reader);
	}
}
