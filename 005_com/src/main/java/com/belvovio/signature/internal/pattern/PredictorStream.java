/*
 * Hands each written block, whole, to a freshly configured PredictorEncoder along with columns,
 * factor and colors. The encoder writes its output straight to the base stream.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.imagesize.PredictorEncoder;
import com.belvovio.signature.internal.system.io.ByteStream;
import java.util.Arrays;

class PredictorStream extends FilterStreamBase
{
	private final int columns;
	private final float factor;
	private final int colors;

	PredictorStream(ByteStream baseStream, int columns, float factor, int colors)
	{
		super(baseStream);
		this.columns = columns;
		this.factor = factor;
		this.colors = colors;
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		PredictorEncoder encoder = new PredictorEncoder();

		encoder.setMode(1);
		encoder.setOptimized(false);
		encoder.setProgressive(false);
		// Copies only when the block is a slice, so a write of a full array passes the caller's
		// array itself.
		byte[] data = (offset == 0 && count == buffer.length) ? buffer : Arrays.copyOfRange(buffer, offset, offset + count);
		encoder.encode(data, columns, factor, colors, baseStream);
	}
}
