/*
 * Bundles the input, output and checksum bookkeeping that a DeflateState compresses against. The
 * constructor prepares a state with header at level 6, and initWithLevel replaces it with another
 * level and header choice. deflate and end delegate to that state, and end discards it so later
 * calls throw. read hands input from window to a caller's buffer, and flushPending moves the
 * state's buffered compressed bytes into outBuf.
 */
package com.aspose.tasks.private_.compression;

import com.aspose.tasks.private_.decimal.StringHelper;

final class ZStream
{
	// bytes of input still available
	public int availableIn;            
	/**
	 * Counts the input bytes handed out by read.
	 */
	public long totalOut;         

	// current output buffer
	public byte[] outBuf;
	
	public int outPos;            
	public int availOut;          

	private long checksum;
	/**
	 * Running total of compressed bytes moved into outBuf by flushPending.
	 */
	public long totalPushed; 

	private int compressionLevel = 6;
	public int windowBits = 15;
	public int strategy = 0;

	DeflateState state;

	// input data buffer
	public byte[] window;
	
	public int windowPos;

	public long getChecksum() { return checksum; }
	public void setChecksum(long value) { checksum = value; }

	public int getCompressionLevel() { return compressionLevel; }
	public void setCompressionLevel(int value) { compressionLevel = value; }

	public ZStream()
	{
		int result = initDeflate();
		if(result != 0)
		{
			throw new com.aspose.tasks.private_.errors2.InvalidOperationException2("CompressorException: Cannot initialize for deflate.");
		}
	}

	private int initDeflate()
	{
		return initState(true);
	}

	public int initWithLevel(int level, boolean header)
	{
		setCompressionLevel(level);
		return initState(header);
	}

	/**
	 * state.init(header) runs before the level-based init, and its result is ignored. Only the
	 * second init's result is returned, and the constructor treats any nonzero value as failure.
	 */
	private int initState(boolean header)
	{
		state = new DeflateState();
		state.init(header);
		return state.init(this, getCompressionLevel());
	}

	public int deflate(boolean flush)
	{
		if (state == null)
		{
			throw new com.aspose.tasks.private_.errors2.InvalidOperationException2("CompressorException: No Deflate State!");
		}
		return state.deflate(flush);
	}

	public int end()
	{
		if (state == null)
		{
			throw new com.aspose.tasks.private_.errors2.InvalidOperationException2("CompressorException: No Deflate State!");
		}
		int i = state.finish();
		state = null;
		return i;
	}

	void flushPending()
	{
		int len = state.pendingCount;
		// Moves no more than outBuf has room for; e.g. 100 pending bytes with availOut 40 moves 40
		// and leaves 60 at the advanced pendingOffset.
		if (len > availOut) len = availOut;
		if (len == 0) return;
		// Bounds are checked first, so a bad offset turns into a descriptive exception instead of
		// an array copy failure.
		if ((state.pending.length <= state.pendingOffset)
				|| (outBuf.length <= outPos)
				|| (state.pending.length < (state.pendingOffset + len))
				|| (outBuf.length < (outPos + len)))
		{
			throw new com.aspose.tasks.private_.errors2.InvalidOperationException2(
					StringHelper.format(
							"CompressorException: Invalid State. (pending.Length={0}, pendingCount={1})",
							com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(state.pending.length),
							com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(state.pendingCount)
					));
		}

		System.arraycopy(state.pending, state.pendingOffset, outBuf, outPos, len);

		outPos += len;
		state.pendingOffset += len;
		totalPushed += len;
		availOut -= len;
		state.pendingCount -= len;
		// Once the pending bytes are drained, the buffer is rewound to its start for reuse.
		if (state.pendingCount == 0)
		{
			state.pendingOffset = 0;
		}
	}

	int read(byte[] buf, int start, int size)
	{
		int len = availableIn;

		if (len > size)
		{
			len = size;
		}
		// Returns 0 when no input is left or size is 0, leaving the checksum untouched.
		if (len == 0)
		{
			return 0;
		}

		availableIn -= len;

		// Adler-32 covers the input slice before it is copied, is masked to 32 bits, and is
		// computed only when the state asks for it.
		if (state.needsChecksum())
		{
			setChecksum(Adler32.update(getChecksum() & 0xffffffffL, window, windowPos, len) & 0xffffffffL);
		}

		System.arraycopy(window, windowPos, buf, start, len);
		windowPos += len;
		totalOut += len;
		return len;
	}
}
