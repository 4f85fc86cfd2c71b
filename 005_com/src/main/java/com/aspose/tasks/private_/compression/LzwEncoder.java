/*
 * Packs LZW codes, most significant bit first, into bytes and writes them to the chunk sink in
 * blocks of up to 255 bytes. LzwEncoderBase calls emitCode for each code. finishCode emits the
 * pending code and the end code, flushes the whole bytes, pads the remaining bits into one final
 * byte, seeks the sink and resets the bit state.
 */
package com.aspose.tasks.private_.compression;

public class LzwEncoder extends LzwEncoderBase
{
	private int bitAccumulator;
	private int bitCount;
	private int outCount;
	private byte[] outBuffer;

	public LzwEncoder(com.aspose.tasks.private_.codec.ChunkSink bufferProcessor1, int options)
	{
		super(bufferProcessor1, options, 2);
		this.outBuffer = new byte[255];
	}

	@Override
	public void finishCode(int n)
	{
		super.finishCode(n);
		this.emitCode(this.getEndCode());
		if (this.outCount > 0)
		{
			this.writeBlock(this.outCount);
		}
		this.outCount = 0;
		if (this.bitCount > 0)
		{
			// Leftover bits are left-aligned and zero-padded into one byte; e.g. 3 pending bits
			// 101 become 10100000.
			this.outBuffer[(this.outCount++)] = (byte) (this.bitAccumulator << 8 - this.bitCount);
		}

		this.getBufferProcessor().write(this.outBuffer, this.outCount);
		this.getBufferProcessor().seek(n);

		this.bitCount = 0;
		this.outCount = 0;
		this.bitAccumulator = 0;
	}

	@Override
	protected int limitMaxCode(int n)
	{
		return n - 1;
	}

	@Override
	protected void emitCode(int code)
	{
		this.bitAccumulator = ((this.bitAccumulator << this.getCodeSize()) | code);
		this.bitCount += this.getCodeSize();
		// Whole bytes come from the top of the pending bits. Older bits simply shift out of the
		// int, since fewer than 20 bits are ever pending.
		while (this.bitCount >= 8)
		{
			this.outBuffer[(this.outCount++)] = (byte) (this.bitAccumulator >> this.bitCount - 8);
			// A full 255-byte buffer is written and replaced, so the sink receives fixed-size
			// blocks.
			if (this.outCount == this.outBuffer.length)
			{
				this.writeBlock(this.outCount);
				this.outBuffer = new byte[255];
				this.outCount = 0;
			}
			this.bitCount -= 8;
		}
	}

	private void writeBlock(int count)
	{
		this.getBufferProcessor().write(this.outBuffer, count);
	}
}
