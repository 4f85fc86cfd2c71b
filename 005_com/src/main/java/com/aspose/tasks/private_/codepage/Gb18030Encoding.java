/*
 * Converts between UTF-16 text and GB18030 bytes. Each provider method builds a fresh
 * Gb18030Encoder or Gb18030Decoder with the provider's fallback, while getEncoder and getDecoder
 * return adapter-wrapped instances for streaming use. Encoding writes ASCII as one byte and maps
 * U+A4C7..U+D7FF and supplementary code points arithmetically. Other chars go through a lookup
 * that yields either a two-byte code or a linear index written as four bytes. Decoding reverses
 * this: it sorts each lead byte and its followers into ASCII, two-byte or four-byte forms, and
 * sends bad or incomplete input to fallback or handleIncomplete.
 */
package com.aspose.tasks.private_.codepage;

import com.aspose.tasks.private_.decoders.DecoderAdapter;
import com.aspose.tasks.private_.decoders.DecoderBase;
import com.aspose.tasks.private_.decoders.DecoderBuffer;
import com.aspose.tasks.private_.encoders.EncoderAdapter;
import com.aspose.tasks.private_.encoders.EncoderBase;
import com.aspose.tasks.private_.encoders.EncoderBuffer;
import com.aspose.tasks.private_.decimal.CharClassifier;
import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.DecoderFallback;
import com.aspose.tasks.private_.encoding.Encoder;
import com.aspose.tasks.private_.encoding.EncoderFallback;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

/**
 * GB18030 Encoding.
 */
public class Gb18030Encoding extends EncodingProvider
{
	/**
	 * Initializes a new instance of Gb18030Encoding.
	 */
	public Gb18030Encoding()
	{
		super(54936);
	}

	@Override
	public int getByteCount(char[] s, int charIndex, int charCount)
	{
		// A new encoder is made per call, so nothing left over from earlier calls affects the
		// count.
		Gb18030Encoder encoder = new Gb18030Encoder(this.getEncoderFallback());
		return encoder.getBytes(s, charIndex, charCount);
	}

	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
	{
		Gb18030Encoder encoder = new Gb18030Encoder(this.getEncoderFallback());
		return encoder.getBytes(chars, charIndex, charCount, bytes, byteIndex);
	}

	@Override
	public int getCharCount(byte[] bytes, int byteIndex, int byteCount)
	{
		Gb18030Decoder decoder = new Gb18030Decoder(this.getDecoderFallback());
		return decoder.getChars(bytes, byteIndex, byteCount);
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	{
		Gb18030Decoder decoder = new Gb18030Decoder(this.getDecoderFallback());
		return decoder.getChars(bytes, byteIndex, byteCount, chars, charIndex);
	}

	@Override
	public Encoder getEncoder()
	{
		// Each call returns a new wrapper around its own Gb18030Encoder, so separate callers never
		// share one encoder.
		return new Gb18030EncoderWrapper(this.getEncoderFallback());
	}

	@Override
	public Decoder getDecoder()
	{
		return new Gb18030DecoderWrapper(this.getDecoderFallback());
	}

	@Override
	public int getMaxByteCount(int charCount)
	{
		Gb18030Encoder encoder = new Gb18030Encoder(this.getEncoderFallback());
		// This is the encoder's worst-case bound, not an exact count for any given text.
		return encoder.getByteCount(charCount);
	}

	@Override
	public int getMaxCharCount(int byteCount)
	{
		Gb18030Decoder decoder = new Gb18030Decoder(this.getDecoderFallback());
		return decoder.getCharCount(byteCount);
	}

	private static class Gb18030Encoder extends EncoderBase
	{
		protected Gb18030Encoder(EncoderFallback fallback)
		{
			super(fallback);
		}

		@Override
		protected void encodeSurrogate(EncoderBuffer buffer, char s1, char s2)
		{
			int cp = Character.toCodePoint(s1, s2);
			// Supplementary code points map linearly. For example, U+10000 gives 0x10000 + 0x1E248
			// = 0x2E248, the first value that decodeFourByte's extended area turns back into a
			// surrogate pair.
			int code = cp + 0x1E248;

			this.writeFourByte(buffer, code);
		}

		@Override
		protected void encodeChar(EncoderBuffer buffer, char c)
		{
			int code = c;

			if(code >= 0x00 && code <= 0x7F)
			{
				// special case ASCII character
				this.writeSingleByte(buffer, c);
			}
			else if(code > 0xA4C6 && code < 0xE000)
			{
				// only U+A4C7..U+D7FF is written, surrogates are skipped
				if(code >= 0xA4C7 && code <= 0xD7FF)
				{
					// For example, U+A4C7 gives 0xA4C7 - 0x5543 = 0x4F84, which falls in the
					// decoder's first disjoint block, where 0x5543 is added back.
					code = c - 0x5543;

					this.writeFourByte(buffer, code);
				}
			}
			else
			{
				// The table value either carries a two-byte GB code directly or packs a linear
				// four-byte index that is rebuilt below.
				code = this.lookupIndex(c);
				// A table value of 0xFFFD marks a char with no mapping, so nothing is written for
				// it here.
				if(code == 0xFFFD)
				{
					// lookup yielded the replacement character
					this.encodeUnpairedSurrogate(buffer, c);
					return;
				}

				int b1 = (code & 0xFF00) >> 8;
				int b2 = (code & 0xFF);

				// two-byte
				if(b1 > 0x80)
				{
					// A high byte above 0x80 is a GB lead byte, so the value is written unchanged;
					// for example, 0xB0A1 becomes the bytes 0xB0 0xA1.
					this.writeDoubleByte(buffer, b1, b2);
				}

				// four-byte
				else
				{
					// This rebuilds the linear index from the packed value; for example, 0x2105
					// gives (0x21 - 0x20) * 0x100 + 0x05 = 0x105. The offsets added next move
					// chars from U+E000 and up into the decoder's BMP ranges #2 and #3.
					code = (b1 - 0x20) * 0x100 + b2;

					if(c >= 0xE000 && c < 0xF900)
					{
						// private use area
						code += 0x82BD;
					}
					else if(c >= 0xF900)
					{
						code += 0x93A9;
					}

					this.writeFourByte(buffer, code);
				}
			}
		}

		@Override
		protected void encodeCodePoint(EncoderBuffer buffer, int cp)
		{
			// The int is cast to char, so only its low 16 bits are encoded.
			if(CharClassifier.isSurrogate((char)cp))
			{
				this.encodeUnpairedSurrogate(buffer, (char)cp);
			}
			else this.encodeChar(buffer, (char)cp);
		}

		/**
		 * This is an upper bound, not an exact count. For example, charCount 10 with a fallback of
		 * at most one char gives 11 * 4 = 44. Working in long keeps the product from overflowing
		 * before the range check.
		 */
		@Override
		protected int getByteCount(int charCount)
		{
			// (count + 1) * max fallback chars * 4 bytes per character
			long c = charCount + 1L;

			if(this.fallback.getMaxCharCount() > 1)
			{
				c *= this.fallback.getMaxCharCount();
			}

			// * 4
			c <<= 2;

			if(c > Integer.MAX_VALUE) throw new ArgumentOutOfRangeException2("charCount", "ArgumentOutOfRange_GetByteCountOverflow");

			return (int)c;
		}

		private void writeSingleByte(EncoderBuffer buffer, char code)
		{
			byte b = (byte)code;
			buffer.writeByte(b);
		}

		private void writeDoubleByte(EncoderBuffer buffer, int code1, int code2)
		{
			byte b1 = (byte)code1;
			byte b2 = (byte)code2;
			buffer.writeByte(b1);
			buffer.writeByte(b2);
		}

		/**
		 * The code is written as mixed-radix digits: the last byte is code % 10 + 0x30, the third
		 * is % 126 + 0x81, the second is % 10 + 0x30, and the first takes the rest + 0x81. Worked
		 * example: 0x2E248 (189000) yields 0, then 0, then 0, then 15, so the output is 0x90 0x30
		 * 0x81 0x30.
		 */
		private void writeFourByte(EncoderBuffer buffer, int code)
		{
			byte b1 = (byte)(code % 10 + 0x30);
			code /= 10;
			byte b2 = (byte)(code % 126 + 0x81);
			code /= 126;
			byte b3 = (byte)(code % 10 + 0x30);
			code /= 10;
			byte b4 = (byte)(code + 0x81);

			buffer.writeByte(b4);
			buffer.writeByte(b3);
			buffer.writeByte(b2);
			buffer.writeByte(b1);
		}

		/**
		 * This is a two-level lookup. shortIndex maps the high byte of c to a row number; row << 8
		 * is then split so that the bits from bit 12 up pick a string and the low 12 bits give an
		 * offset into it, so each string holds 16 rows of 256 chars. For example, row 0x13 gives
		 * string 1 at offset 0x300, plus the low byte of c.
		 */
		private int lookupIndex(char c)
		{
			short[] map = Gb18030Lookup.shortIndex;
			String[] rows = Gb18030Lookup.stringRows;
			int row = map[(c & 0xFF00) >> 8];

			int idx = row << 8;
			int tableIdx = idx >> 12;
			int charIdx = idx & 0xFFF;
			return rows[tableIdx].charAt(charIdx + (c & 0x00FF));
		}
	}

	private static class Gb18030Decoder extends DecoderBase
	{
		protected Gb18030Decoder(DecoderFallback fallback)
		{
			super(fallback);
		}

		@Override
		public int getCharCount(int byteCount)
		{
			// A negative count is rejected before the bound is computed.
			if(byteCount < 0) throw new ArgumentOutOfRangeException2("byteCount", "ArgumentOutOfRange_NeedNonNegNum");

			// max number of chars = (count + 3) * max fallback chars
			long c = byteCount + 3L;

			if(this.fallback.getMaxCharCount() > 1)
			{
				c *= this.fallback.getMaxCharCount();
			}

			if(c > Integer.MAX_VALUE) throw new ArgumentOutOfRangeException2("byteCount", "ArgumentOutOfRange_GetCharCountOverflow");

			return (int)c;
		}

		@Override
		protected void decodeLoop(DecoderBuffer buffer)
		{
			// Each call consumes one unit (a single byte, a two-byte pair or a four-byte sequence)
			// and leaves buffer.pos just past what it used.
			int b1 = (buffer.bytes[buffer.pos++]) & 0xFF;

			// ascii
			if(this.isAscii(b1)) this.writeChar(buffer, b1);

			// not valid start range
			else if(!this.isLeadByte(b1)) this.fallbackBytes(buffer, new byte[] { (byte)b1 }, buffer.pos - 1);

			// valid start range
			else
			{
				// if we are at the end of the buffer,
				// we have incomplete
				if(!buffer.hasMore())
				{
					// go back one byte (so current
					// read byte is not skipped)
					buffer.pos--;

					// we have incomplete bytes
					this.handleIncomplete(buffer);
					return;
				}

				// b2 is only peeked at here. When it is neither a trail byte nor a digit, only b1
				// goes to fallback and b2 starts the next unit. The trail range 0x40..0x7E and
				// 0x80..0xFE leaves out 0x30..0x39, so the two tests never overlap.
				int b2 = buffer.bytes[buffer.pos] & 0xFF;

				// two-byte
				if(this.isTrailByte(b2))
				{
					// skip second byte
					// because we already read it
					buffer.pos++;

					this.decodeDoubleByte(buffer, b1, b2);
				}

				// four-byte
				else if(this.isDigit(b2))
				{
					// skip second byte
					buffer.pos++;

					// This runs after b2 has been consumed, which is why the rewind is by 2: it
					// puts pos back on b1 for handleIncomplete.
					if(!buffer.available(2))
					{
						buffer.pos -= 2; // go back to the lead byte

						// we have incomplete bytes
						this.handleIncomplete(buffer);
						return;
					}

					int b3 = (buffer.bytes[buffer.pos]) & 0xFF;
					int b4 = (buffer.bytes[buffer.pos + 1]) & 0xFF;

					// A four-byte form needs a lead byte (0x81..0xFE) third and a digit fourth,
					// matching the radix layout that writeFourByte produces.
					if(!this.isLeadByte(b3) || !this.isDigit(b4))
					{
						buffer.pos--; // don't skip 2nd byte

						// not part of four-byte
						// ignore current only, and
						// keep next bytes for new read
						this.fallbackBytes(buffer, new byte[] { (byte)b1 }, buffer.pos - 1);
						return;
					}

					// skip third and fourth bytes
					// because we already read them
					buffer.pos += 2;

					// pos is now past all four bytes, which the pos - 4 fallback offsets in
					// decodeFourByte rely on.
					this.decodeFourByte(buffer, b1, b2, b3, b4);
				}
				else
				{
					// keep second byte for new read
					this.fallbackBytes(buffer, new byte[] { (byte)b1 }, buffer.pos - 1);
				}
			}
		}

		private boolean isAscii(int b)
		{
			return (b & 0x80) == 0x0;
		}

		private boolean isLeadByte(int b)
		{
			return b >= 0x81 && b <= 0xFE;
		}

		private boolean isTrailByte(int b)
		{
			return (b >= 0x40 && b <= 0x7E) || (b >= 0x80 && b <= 0xFE);
		}

		private boolean isDigit(int b)
		{
			return b >= 0x30 && b <= 0x39;
		}

		private void writeChar(DecoderBuffer buffer, int code)
		{
			buffer.writeChar((char)code);
		}

		private void decodeDoubleByte(DecoderBuffer buffer, int b1, int b2)
		{
			int min = 0x40;
			int max = 0xFE;

			// leadIndex packs each lead byte's location: the high nibble selects a string in
			// doubleByteRows and the low nibble selects a row of 191 chars (0x40..0xFE) within it.
			if(b1 < 0 || b1 > Gb18030Tables.leadIndex.length
					|| b2 < min || b2 > max)
			{
				// ignore current only, and
				// keep next bytes for new read
				this.fallbackBytes(buffer, new byte[] { (byte)b1, (byte)b2 }, buffer.pos - 2);
				return;
			}

			// For example, a leadIndex value of 0x23 with b2 = 0x41 reads string 2 at offset 3 *
			// 191 + 1 = 574.
			int idx = (Gb18030Tables.leadIndex[b1] & 0xF) * (max - min + 1) + (b2 - min);
			buffer.writeChar(Gb18030Tables.doubleByteRows[Gb18030Tables.leadIndex[b1] >> 4].charAt(idx));
		}

		private void decodeFourByte(DecoderBuffer buffer, int b1, int b2, int b3, int b4)
		{
			// This is the inverse of writeFourByte. For example, 0x81 0x30 0x81 0x30 gives 0, and
			// 0x90 0x30 0x81 0x30 gives 189000 (0x2E248).
			int code = (((b1 - 0x81) * 10 + b2 - 0x30) * 126 + b3 - 0x81) * 10 + b4 - 0x30;

			// BMP range #1
			if(code <= 0x4A62)
			{
				this.decodeFourByteMapped(buffer, b1, b2, b3, b4, code);
			}

			// disjoint block 1
			else if(code > 0x4A62 && code <= 0x82BC)
			{
				// For example, 0x4A63 maps to U+9FA6 and 0x82BC maps to U+D7FF.
				buffer.writeChar((char)(code + 0x5543));
			}

			// BMP range #2
			else if(code >= 0x82BD && code <= 0x830D)
			{
				// Because this test comes first, 0x830D is decoded from the table, and the next
				// block effectively starts at 0x830E.
				this.decodeFourByteMapped(buffer, b1, b2, b3, b4, code);
			}

			// disjoint block 2
			else if(code >= 0x830D && code <= 0x93A8)
			{
				// For example, 0x830E maps to U+E865 and 0x93A8 maps to U+F8FF.
				buffer.writeChar((char)(code + 0x6557));
			}

			// BMP range #3
			else if(code >= 0x93A9 && code <= 0x99F9)
			{
				this.decodeFourByteMapped(buffer, b1, b2, b3, b4, code);
			}

			// extended area
			else if(code >= 0x2E248 && code < 0x12E248)
			{
				// max limit 10FFFF
				if(code >= 0x12E248)
				{
					// decode error
					this.fallbackBytes(buffer, new byte[] { (byte)b1, (byte)b2, (byte)b3, (byte)b4 }, buffer.pos - 4);
					return;
				}

				// generate a surrogate pair
				code -= 0x1E248;
				// After the 0x1E248 offset is removed, the value is split into a high and a low
				// surrogate. For example, code 0x2E248 becomes U+10000, which gives D800 and DC00.
				buffer.writeChar((char)((code - 0x10000) / 0x400 + 0xD800));
				buffer.writeChar((char)((code - 0x10000) % 0x400 + 0xDC00));
			}
			else
			{
				// not a valid four-byte sequence
				this.fallbackBytes(buffer, new byte[] { (byte)b1, (byte)b2, (byte)b3, (byte)b4 }, buffer.pos - 4);
			}
		}

		private void decodeFourByteMapped(DecoderBuffer buffer, int b1, int b2, int b3, int b4, int code)
		{
			// The linear code is split into a row byte, looked up in fourByteIndex, and a column
			// byte.
			int b5 = (code >> 8) & 0xFF;
			int b6 = (code & 0xFF);

			int min = 0x00;
			int max = 0xFF;

			if(b5 < 0 || b5 > Gb18030Tables.fourByteIndex.length
					|| b6 < min || b6 > max)
			{
				// ignore current only, and
				// keep next bytes for new read
				this.fallbackBytes(buffer, new byte[] { (byte)b1, (byte)b2, (byte)b3, (byte)b4 }, buffer.pos - 4);
				return;
			}

			// The packing is the same as for two-byte decoding, but with rows of 256; for example,
			// an index value of 0x12 reads string 1 at offset 2 * 256 + b6.
			int idx = (Gb18030Tables.fourByteIndex[b5] & 0xF) * (max - min + 1) + (b6 - min);
			buffer.writeChar(Gb18030Tables.fourByteRows[Gb18030Tables.fourByteIndex[b5] >> 4].charAt(idx));
		}
	}

	private static class Gb18030EncoderWrapper extends EncoderAdapter
	{
		protected Gb18030EncoderWrapper(EncoderFallback fallback)
		{
			// Each wrapper owns its own encoder, so the adapter's state is never shared with the
			// provider's one-shot methods.
			super(new Gb18030Encoder(fallback));
		}
	}

	private static class Gb18030DecoderWrapper extends DecoderAdapter
	{
		protected Gb18030DecoderWrapper(DecoderFallback fallback)
		{
			// Each wrapper owns its own decoder, so the adapter's state is never shared with the
			// provider's one-shot methods.
			super(new Gb18030Decoder(fallback));
		}
	}
}
