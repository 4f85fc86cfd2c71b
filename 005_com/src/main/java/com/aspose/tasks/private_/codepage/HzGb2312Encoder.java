/*
 * Encodes chars to HZ bytes. Chars whose table entry has two bytes are written inside a GB run
 * opened with ~{, and single-byte chars are written in ASCII mode, closing any open run with ~}
 * first. The inGbMode flag persists across encode calls, so consecutive calls continue one run,
 * and flush closes an open run and resets. getByteCount runs a real encode into a scratch array
 * and restores the flag.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Encoder;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

/**
 * Encoder for HZ GB2312 encoding.
 */
class HzGb2312Encoder extends Encoder
{
	private HzTables table = HzTables.DEFAULT;

	private boolean inGbMode = false;

	@Override
	public int getByteCount(char[] chars, int charIndex, int charCount, boolean flush)
	{
		// worst case: four bytes per char plus room for the closing escape sequence
		boolean savedGbMode = this.inGbMode;
		// The scratch size matches HzGb2312Encoding.getMaxByteCount; for example, 10 chars give 46
		// bytes.
		int count = this.encode(chars, charIndex, charCount, new byte[charCount * 4 + 6], 0, flush);
		// The flag is restored even when flush made encode reset it, so counting leaves the
		// encoder as it found it.
		this.inGbMode = savedGbMode;
		return count;
	}

	@Override
	public int encode(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush)
	{
		if(chars == null) throw new ArgumentNullException2("chars");
		if(bytes == null) throw new ArgumentNullException2("bytes");
		if(charIndex < 0 || charIndex > chars.length) throw new ArgumentOutOfRangeException2("charIndex");
		if(charCount < 0 || charCount > chars.length - charIndex) throw new ArgumentOutOfRangeException2("charCount");
		if(byteIndex < 0 || byteIndex > bytes.length) throw new ArgumentOutOfRangeException2("byteIndex");

		int startByteIndex = byteIndex;

		for(int i = charIndex, n = charIndex + charCount; i < n; i++, charCount--)
		{
			char c = chars[i];

			byte[] buf = this.encodeChar(c);
			if(buf.length == 2)
			{
				// A two-byte result for '~' is written in ASCII mode, closing any open GB run
				// first.
				if(c == '~')
				{
					if(inGbMode)
					{
						bytes[byteIndex++] = '~';
						bytes[byteIndex++] = '}';
						this.inGbMode = false;
					}
					for(byte b : buf)
					{
						bytes[byteIndex++] = b;
					}
				}
				else
				{
					// A GB run is opened only when not already open, so for example "A", a
					// two-byte char and then "B" come out as A ~{ pair ~} B.
					if(!inGbMode)
					{
						bytes[byteIndex++] = '~';
						bytes[byteIndex++] = '{';
						this.inGbMode = true;
					}
					for(byte b : buf)
					{
						bytes[byteIndex++] = b;
					}
				}
			}
			else
			{
				if(inGbMode)
				{
					bytes[byteIndex++] = '~';
					bytes[byteIndex++] = '}';
					this.inGbMode = false;
				}
				for(byte b : buf)
				{
					bytes[byteIndex++] = b;
				}
			}
		}

		if(flush)
		{
			if(this.inGbMode)
			{
				bytes[byteIndex++] = '~';
				bytes[byteIndex++] = '}';
			}

			this.reset();
		}

		return byteIndex - startByteIndex;
	}

	@Override
	public void reset()
	{
		super.reset();

		this.inGbMode = false;
	}

	private byte[] encodeChar(char c)
	{
		// Each char has two table bytes at c * 2. A zero first byte marks a single-byte char, and
		// its second byte is what gets emitted.
		byte b1 = this.table.encodeTable[c * 2];
		byte b2 = this.table.encodeTable[c * 2 + 1];

		if(b1 != 0) return new byte[] { b1, b2 };
		else return new byte[] { b2 };
	}
}
