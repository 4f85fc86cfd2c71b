/*
 * Compresses each written block on its own through CompressedWriter, which writes its output
 * directly to the base stream.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.drawing.support.CompressedWriter;
import com.belvovio.signature.internal.system.io.ByteStream;

class FlateEncodeStream extends FilterStreamBase
{
	FlateEncodeStream(ByteStream baseStream)
	{
		super(baseStream);
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		CompressedWriter.writeCompressed(buffer, offset, count, baseStream, 1);
	}
}
