/*
 * Provides HZ GB2312 conversion over HzGb2312Encoder and HzGb2312Decoder. Each method takes a
 * fresh encoder or decoder and runs it with flush set, so a one-shot result always closes an open
 * GB run and emits any held-back byte. The array-returning overloads size a scratch array with the
 * max-count bound, convert into it, and copy out only the part that was written.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.Encoder;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

/**
 * Encoding provider for HZ GB2312 code page (code page id is {@code 52936}).
 */
public class HzGb2312Encoding extends EncodingProvider
{
	/**
	 * Creates new instance.
	 */
	public HzGb2312Encoding()
	{
		super(52936);
	}

	@Override
	public int getMaxByteCount(int charCount)
	{
		if(charCount < 0) throw new ArgumentOutOfRangeException2("charCount");

		// For example, 10 chars give 46. This is the same bound the encoder uses for its counting
		// scratch array.
		return charCount * 4 + 6;
	}

	@Override
	public int getMaxCharCount(int byteCount)
	{
		if(byteCount < 0) throw new ArgumentOutOfRangeException2("byteCount");

		// For example, 8 bytes give 9. The extra char matches the decoder's counting scratch size.
		return byteCount + 1;
	}

	@Override
	public int getByteCount(char[] chars, int index, int count)
	{
		if(chars == null) throw new ArgumentNullException2("chars");
		if(index < 0 || index > chars.length) throw new ArgumentOutOfRangeException2("index");
		if(count < 0 || count > (chars.length - index)) throw new ArgumentOutOfRangeException2("count");

		// Flush is set, so the count includes any closing ~} for a GB run left open at the end.
		return this.getEncoder().getByteCount(chars, index, count, true);
	}

	@Override
	public byte[] getBytes(char[] chars)
	{
		if(chars == null) throw new ArgumentNullException2("chars");

		return this.getBytes(chars, 0, chars.length);
	}

	@Override
	public byte[] getBytes(char[] chars, int index, int count)
	{
		if(chars == null) throw new ArgumentNullException2("chars");
		if(index < 0 || index > chars.length) throw new ArgumentOutOfRangeException2("charIndex");
		if(count < 0 || count > (chars.length - index)) throw new ArgumentOutOfRangeException2("charCount");

		// The buffer is sized by the worst case and then trimmed to the bytes actually written.
		byte[] bytes = new byte[this.getMaxByteCount(count)];
		int bytesWritten = this.getBytes(chars, index, count, bytes, 0);
		byte[] newBytes = new byte[bytesWritten];
		System.arraycopy(bytes, 0, newBytes, 0, bytesWritten);
		return newBytes;
	}

	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
	{
		return this.getEncoder().encode(chars, charIndex, charCount, bytes, byteIndex, true);
	}

	@Override
	public int getCharCount(byte[] bytes, int index, int count)
	{
		if(bytes == null) throw new ArgumentNullException2("bytes");
		if(index < 0 || index > bytes.length) throw new ArgumentOutOfRangeException2("index");
		if(count < 0 || (index + count) > bytes.length) throw new ArgumentOutOfRangeException2("count");

		// Flush is set, so the count includes the '?' produced for a trailing held-back byte.
		return this.getDecoder().getCharCountFlush(bytes, index, count, true);
	}

	@Override
	public char[] getChars(byte[] bytes)
	{
		if(bytes == null) throw new ArgumentNullException2("bytes");

		return this.getChars(bytes, 0, bytes.length);
	}

	@Override
	public char[] getChars(byte[] bytes, int index, int count)
	{
		if(bytes == null) throw new ArgumentNullException2("bytes");
		if(index < 0 || bytes.length < index) throw new ArgumentOutOfRangeException2("byteIndex");
		if(count < 0 || bytes.length < (index + count)) throw new ArgumentOutOfRangeException2("byteCount");

		// The buffer is sized by the worst case and then trimmed to the chars actually decoded.
		char[] chars = new char[this.getMaxCharCount(count)];
		int charsWritten = this.getChars(bytes, index, count, chars, 0);
		char[] newChars = new char[charsWritten];
		System.arraycopy(chars, 0, newChars, 0, charsWritten);
		return newChars;
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	{
		return this.getDecoder().decode(bytes, byteIndex, byteCount, chars, charIndex, true);
	}

	@Override
	public Encoder getEncoder()
	{
		// A new encoder is made each time, so GB-mode state never leaks between calls.
		return new HzGb2312Encoder();
	}

	@Override
	public Decoder getDecoder()
	{
		// A new decoder is made each time, so mode and held bytes never leak between calls.
		return new HzGb2312Decoder();
	}
}
