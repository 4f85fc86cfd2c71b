/*
 * Supplies variable-width LZW codes, most significant bit first, to the base LzwDecoder from a
 * sequence of input chunks. readCode refills from the context provider whenever the current chunk
 * runs out, and onCodeSizeChanged keeps codeMask in step with the code width.
 */
package com.aspose.tasks.private_.compression;

public class LzwDecoder2 extends LzwDecoder
{
	private final com.aspose.tasks.private_.codec.ContextProvider bufferReader;
	private byte[] inputBuffer;
	private int inputLength;
	private int bitBuffer;
	private int bitCount;
	private int inputPos;
	private int codeMask;

	public LzwDecoder2(com.aspose.tasks.private_.codec.ContextProvider bufferReader1, int options)
	{
		super(options, 2);
		// Starting at 8 means no bits are buffered yet, so the first readCode loads whole bytes.
		this.bitCount = 8;
		if (bufferReader1 == null)
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("bufferReader");
		}
		this.bufferReader = bufferReader1;
		this.codeMask = ((1 << this.getCodeSize()) - 1);
	}

	@Override
	protected int limitMaxCode(int n)
	{
		return n - 1;
	}

	@Override
	protected com.aspose.tasks.private_.imaging2.Settings readCode()
	{
		// Adding the code width and loading bytes while bitCount exceeds 8 leaves the next code
		// just above the 8-bitCount unread low bits. For example, a 9-bit first code gives 17,
		// then 9, then 1, so the shift is 7 and the code is all of byte one plus the top bit of
		// byte two.
		this.bitCount += this.getCodeSize();
		com.aspose.tasks.private_.imaging2.Settings value = new com.aspose.tasks.private_.imaging2.Settings();
		value.flag = true;
		while (this.bitCount > 8)
		{
			if (this.inputPos < this.inputLength)
			{
				this.bitBuffer = ((this.bitBuffer << 8) | this.inputBuffer[(this.inputPos++)] & 0xFF);
				this.bitCount -= 8;
			}
			else
			{
				com.aspose.tasks.private_.imaging2.ImageData2 chunk = this.bufferReader.getContext().copy();
				// A signal chunk stops the read with flag false and its name as the label. count
				// is still taken from whatever bits are buffered.
				if (chunk.length != 0)
				{
					value.flag = false;
					value.label = chunk.name;
					break;
				}
				this.inputBuffer = chunk.data;
				this.inputLength = chunk.offset;
				this.inputPos = 0;
			}
		}
		value.count = ((this.bitBuffer >> 8 - this.bitCount) & this.codeMask);
		return value;
	}

	@Override
	protected void onCodeSizeChanged()
	{
		this.codeMask = ((1 << this.getCodeSize()) - 1);
	}
}
