/*
 * Adds no behaviour of its own; both constructors hand a compound storage stream or a binary
 * reader straight to ShapeRecord3.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.CompoundStorage;

final class StreamReaderWrapper extends ShapeRecord3
{
    StreamReaderWrapper(CompoundStorage stream) throws Exception
	{
		super( stream);
	}
    
    StreamReaderWrapper( BinaryReader imgReader) throws Exception
	{
		super( imgReader);
	}
}
