/*
 * Wraps the data in RunLengthEncodeStream and writes /Filter /RunLengthDecode into the dictionary
 * so that readers decode it.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.system.io.ByteStream;

class RunLengthFilter extends StreamFilter
{
	@Override
	ByteStream wrapStream(ByteStream dataStream)
	{
		return new RunLengthEncodeStream(dataStream);
	}

	@Override
	void writeFilter(DictionaryWriter ctx)
	{
		ctx.putName("/Filter", "/RunLengthDecode");
	}
}
