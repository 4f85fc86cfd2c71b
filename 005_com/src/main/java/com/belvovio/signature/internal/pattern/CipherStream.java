/*
 * Encrypts bytes on their way to the base stream. The CipherState is built once, from the key,
 * size and salt, and every write runs its data through it before forwarding the result.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.drawing.core.engine.internal.crypto.CipherState;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.system.io.ByteStream;

class CipherStream extends FilterStreamBase
{
	private final CipherState cipher;

	public CipherStream(ByteStream baseStream, byte[] key, int keySize, int keySalt)
	{
		super(baseStream);
		cipher = new CipherState();
		cipher.init(key, keySize, keySalt);
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		// The scratch buffer holds at most 4192 bytes, so a 10000-byte write goes out as 4192,
		// 4192 and 1616 bytes. A zero count allocates an empty array and the loop never runs.
		byte[] outBuffer = new byte[MathUtils.min(count, 4192)];

		while (count > 0)
		{
			int n = MathUtils.min(count, outBuffer.length);
			cipher.process(buffer, offset, n, outBuffer, 0);
			baseStream.write(outBuffer, 0, n);
			count -= n;
			offset += n;
		}
	}

	/**
	 * Reused by every single-byte write, so a byte-by-byte writer does not allocate once per byte.
	 */
	private final byte[] singleByte = new byte[1];

	@Override
	public void writeByte(byte value)
	{
		singleByte[0] = value;
		write(singleByte, 0, 1);
	}
}
