/*
 * Decodes HZ bytes, where text between ~{ and ~} is read as two-byte table codes and text outside
 * is read as single bytes. The GB-mode flag and at most one held-back byte (a '~', or the first
 * byte of a GB pair) persist across decode calls, so a sequence split between calls still decodes.
 * On flush, a held byte becomes '?' and the state is reset. Counting runs a real decode and then
 * restores all of this state.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

/**
 * Code page decoder for HZ GB2312 encoding.
 */
class HzGb2312Decoder extends Decoder
{
	private HzTables table = HzTables.DEFAULT;

	/**
	 * This flag carries over between decode calls and is cleared only by reset, including the
	 * reset that flush triggers.
	 */
	private boolean inGbMode = false;

	// previous pending sequence
	private byte[] pendingBytes = new byte[2];
	/**
	 * Only slot 0 of each array is ever filled, because the pending count returns to 0 as soon as
	 * the next byte arrives.
	 */
	private char[] pendingChars = new char[2];
	private int pendingByteCount = 0;
	private int pendingCharCount = 0;

	@Override
	public int getCharCount(byte[] bytes, int byteIndex, int byteCount)
	{
		return this.getCharCountFlush(bytes, byteIndex, byteCount, false);
	}

	@Override
	public int getCharCountFlush(byte[] bytes, int byteIndex, int byteCount, boolean flush)
	{
		if(bytes == null) throw new ArgumentNullException2("bytes");
		if(byteIndex < 0 || byteIndex > bytes.length) throw new ArgumentOutOfRangeException2("index");
		if(byteCount < 0 || byteCount > bytes.length - byteIndex) throw new ArgumentOutOfRangeException2("count");

		// Counting runs a real decode into a scratch array, and this decoder's state is put back
		// afterwards.
		char[] chars = new char[byteCount + 1];

		boolean savedGbMode = this.inGbMode;
		// Cloning is needed because decode writes into pendingBytes in place, which would
		// otherwise alter the saved copy.
		byte[] savedBytes = this.pendingBytes.clone();
		char[] savedChars = this.pendingChars.clone();
		int savedByteCount = this.pendingByteCount;
		int savedCharCount = this.pendingCharCount;
		try
		{
			return this.decode(bytes, byteIndex, byteCount, chars, 0, flush);
		}
		finally
		{
			this.inGbMode = savedGbMode;
			this.pendingBytes = savedBytes;
			this.pendingChars = savedChars;
			this.pendingByteCount = savedByteCount;
			this.pendingCharCount = savedCharCount;
		}
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	{
		return this.decode(bytes, byteIndex, byteCount, chars, charIndex, false);
	}

	@Override
	public int decode(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
	{
		if(bytes == null) throw new ArgumentNullException2("bytes");
		if(chars == null) throw new ArgumentNullException2("chars");
		if(byteIndex < 0 || byteIndex > bytes.length) throw new ArgumentOutOfRangeException2("byteIndex");
		if(byteCount < 0 || byteIndex + byteCount > bytes.length) throw new ArgumentOutOfRangeException2("byteCount");
		if(charIndex < 0 || charIndex > chars.length) throw new ArgumentOutOfRangeException2("charIndex");

		int startCharIndex = charIndex;

		while(byteCount-- > 0)
		{
			byte b = bytes[byteIndex++];

			// A byte is held, so this byte completes a pair. In GB mode, "~}" returns to ASCII,
			// "~{" and "~\n" are dropped, and any other pair is looked up. In ASCII mode, "~~"
			// gives '~', "~{" enters GB mode, "~\n" and "~}" are dropped, and anything else gives
			// '~' followed by the byte.
			if(this.pendingByteCount == 1)
			{
				if(this.inGbMode)
				{
					if(this.pendingBytes[0] == '~')
					{
						if((b != '{') && (b != '\n'))
						{
							if(b == '}')
							{
								this.inGbMode = false;
							}
							else chars[charIndex++] = this.decodeDouble(this.pendingBytes[0], b);
						}
					}
					else chars[charIndex++] = this.decodeDouble(this.pendingBytes[0], b);
				}
				else
				{
					if(b != '\n' && b != '}')
					{
						if(b == '{')
						{
							this.inGbMode = true;
						}
						else
						{
							if(b == '~') chars[charIndex++] = '~';
							else
							{
								chars[charIndex++] = '~';
								chars[charIndex++] = this.decodeSingle(b);
							}
						}
					}
				}
				this.clearPending();
			}
			else if(this.pendingByteCount == 0)
			{
				if(this.inGbMode)
				{
					// In GB mode, bytes below 32 are decoded alone, so control chars such as
					// newlines never start a pair.
					if((b & 0xff) < 32)
					{
						chars[charIndex++] = this.decodeSingle(b);
					}
					else
					{
						this.pendingBytes[this.pendingByteCount++] = b;
						// The '?' is what flush emits if the input ends before this byte's partner
						// arrives.
						this.pendingChars[this.pendingCharCount++] = '?';
					}
				}
				else
				{
					if(b == '~')
					{
						this.pendingBytes[this.pendingByteCount++] = b;
						this.pendingChars[this.pendingCharCount++] = '?';
					}
					else chars[charIndex++] = this.decodeSingle(b);
				}
			}
		}

		if(flush)
		{
			// Only the placeholder for a held byte is written, and then reset leaves GB mode.
			if(this.pendingCharCount > 0) chars[charIndex++] = this.pendingChars[0];

			this.reset();
		}

		return charIndex - startCharIndex;
	}

	private void clearPending()
	{
		this.pendingBytes = new byte[2];
		this.pendingByteCount = 0;
		this.pendingChars = new char[2];
		this.pendingCharCount = 0;
	}

	@Override
	public void reset()
	{
		super.reset();

		this.clearPending();
		this.inGbMode = false;
	}

	/**
	 * ASCII maps to itself except for '~', which becomes '?'. 0x80 maps to U+20AC, 0xFF maps to
	 * U+F8F5, and any other high byte becomes '?'.
	 */
	private char decodeSingle(byte b)
	{
		if((b & 0xff) < 0x80 && (b & 0xff) != '~')
		{
			return (char)(b & 0xff);
		}
		else if((b & 0xff) == 0x80)
		{
			return '\u20AC';
		}
		else if((b & 0xff) == 0xff)
		{
			return '\uF8F5';
		}
		else return '?';
	}

	private char decodeDouble(byte b1, byte b2)
	{
		// The two bytes form a 16-bit index (b1 << 8 | b2), so every index is in range of a
		// 65536-entry table.
		return (char)this.table.decodeTable[((b1 & 0xFF) << 8) | (b2 & 0xFF)];
	}
}
