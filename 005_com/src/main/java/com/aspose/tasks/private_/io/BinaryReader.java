/*
 * Reads little-endian integers, floats, raw bytes and encoded characters from a Stream, using one
 * reusable scratch byte array. Fixed-size values go through fillBuffer, which loops until the
 * requested bytes sit at the start of that array; the caller then assembles the value from them.
 * Character reads go through decodeChars, which feeds bytes one at a time to the encoding until a
 * character comes out, counting the bytes it used so readChar can seek back. Closing or disposing
 * closes the stream and clears the fields, after which the methods that check for a missing stream
 * report the reader as closed.
 */
package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.decimal.BufferCopy;
import com.aspose.tasks.private_.decimal.DisposableIterator;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.ObjectDisposedException;
import com.aspose.tasks.private_.ioerrors.CodecException;
import com.aspose.tasks.private_.ioerrors.EndOfStreamException;

public class BinaryReader implements DisposableIterator
{
	private Stream stream;

	private EncodingProvider encoding;

	/**
	 * Scratch space for fixed-size values and for the bytes of a partly decoded character;
	 * fillBuffer overwrites it from index 0 on every call, and ensureCapacity may replace it with
	 * a larger array.
	 */
	private byte[] buffer;

	private Decoder decoder;

	private char[] charBuffer;

	/**
	 * Lets the null-stream checks tell a closed reader (ObjectDisposedException) apart from one
	 * with an invalid stream (CodecException).
	 */
	private boolean closed;

	public BinaryReader(Stream stream)
	{
		this(stream, EncodingProvider.getDefaultEncoding());
	}

	public BinaryReader(Stream stream, EncodingProvider encoding)
	{
		if (stream == null || encoding == null)
		{
			throw new ArgumentNullException2("Input or Encoding is a null reference.");
		}

		if (!stream.canRead())
		{
			throw new ArgumentException2("The stream doesn't support reading.");
		}

		this.stream = stream;
		this.encoding = encoding;
		decoder = encoding.getDecoder();

		// At least 16 bytes, so fillBuffer(8) for 64-bit values always fits.
		buffer = new byte[Math.max(16, encoding.getMaxCharCount(1))];
	}

	public Stream getBaseStream()
	{
		return stream;
	}

	public void close()
	{
		release(true);
		closed = true;
	}

	/**
	 * Clears the stream reference along with the other fields, so later calls that test stream ==
	 * null with closed set throw ObjectDisposedException.
	 */
	protected void release(boolean disposing)
	{
		if (disposing && stream != null)
		{
			stream.close();
		}
		closed = true;
		buffer = null;
		encoding = null;
		stream = null;
		charBuffer = null;
	}

	@Override
	public void dispose()
	{
		this.release(true);
	}

	/**
	 * Precondition: count must not exceed the buffer length, so at most 16 bytes unless the
	 * encoding asked for more. A read returning 0 before count bytes arrive throws
	 * EndOfStreamException, so callers never see a partly filled value.
	 */
	protected void fillBuffer(int count)
	{
		if (count > buffer.length)
		{
			throw new ArgumentOutOfRangeException2("numBytes");
		}

		if (closed)
		{
			throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");
		}

		if (this.stream == null)
		{
			throw new CodecException("Stream is invalid");
		}

		int readTotal = 0;
		while (readTotal < count)
		{
			int readStep = stream.read(buffer, readTotal, count - readTotal);
			if (readStep == 0)
			{
				throw new EndOfStreamException();
			}

			readTotal += readStep;
		}
	}

	/**
	 * Peeks at the next character: it is decoded, then the stream is moved back by the number of
	 * bytes it took, so the position is unchanged. Returns -1 when the stream cannot seek or no
	 * character could be decoded.
	 */
	public int readChar()
	{
		if (stream == null)
		{
			if (closed)
			{
				throw new ObjectDisposedException(
						"BinaryReader",
						"Cannot read from a closed BinaryReader.");
			}
			else
			{
				throw new CodecException("Stream is invalid");
			}
		}

		if (!stream.canSeek())
		{
			return -1;
		}

		// decodes one char, then seeks back so the stream position is unchanged
		char[] ch = new char[1];
		int[] rent = new int[] { 0 };
		int charsRead = decodeChars(ch, 0, 1, rent);
		int b = rent[0];
		stream.setPosition(stream.getPosition() - b);

		if (charsRead == 0)
		{
			return -1;
		}
		else
		{
			return ch[0];
		}
	}

	/**
	 * Checks the arguments, then makes a single stream.read call and returns its count, which may
	 * be less than count.
	 */
	public int readBytesInto(byte[] bytes, int index, int count)
	{
		if (stream == null)
		{
			if (closed)
			{
				throw new ObjectDisposedException(
						"BinaryReader",
						"Cannot read from a closed BinaryReader.");
			}
			else
			{
				throw new CodecException("Stream is invalid");
			}
		}

		if (bytes == null)
		{
			throw new ArgumentNullException2("buffer is null");
		}

		if (index < 0)
		{
			throw new ArgumentOutOfRangeException2("index is less than 0");
		}

		if (count < 0)
		{
			throw new ArgumentOutOfRangeException2("count is less than 0");
		}

		if (bytes.length - index < count)
		{
			throw new ArgumentException2("buffer is too small");
		}

		return stream.read(bytes, index, count);
	}

	public int readCharsInto(char[] chars, int index, int count)
	{
		if (stream == null)
		{
			if (closed)
			{
				throw new ObjectDisposedException(
						"BinaryReader",
						"Cannot read from a closed BinaryReader.");
			}
			else
			{
				throw new CodecException("Stream is invalid");
			}
		}

		if (chars == null)
		{
			throw new ArgumentNullException2("buffer is null");
		}

		if (index < 0)
		{
			throw new ArgumentOutOfRangeException2("index is less than 0");
		}

		if (count < 0)
		{
			throw new ArgumentOutOfRangeException2("count is less than 0");
		}

		if (chars.length - index < count)
		{
			throw new ArgumentException2("buffer is too small");
		}

		int[] rent = new int[] { 0 };
		// rent receives the number of bytes consumed; only the character count is returned here.
		int charsRead = decodeChars(chars, index, count, rent);
		int b = rent[0];
		return charsRead;
	}

	/**
	 * Decodes up to count characters into chars starting at index, adding each byte taken from the
	 * stream to rent[0]. Each character restarts at buffer index 0 and grows its byte run until
	 * the encoding yields one character that is not U+FFFD; for a two-byte sequence the first byte
	 * alone yields nothing or U+FFFD, so a second byte is read. Returns early with the number
	 * finished so far when readByte reports -1.
	 */
	private int decodeChars(char[] chars, int index, int count, int[] rent)
	{
		int charsRead = 0;
		rent[0] = 0;
		while (charsRead < count)
		{
			int current = 0;
			while (true)
			{
				// Grows buffer so index current is writable even for a character longer than the
				// initial size.
				ensureCapacity(current + 1);

				int b = stream.readByte();
				if (b == -1)
				{
					return charsRead;
				}

				buffer[current++] = (byte)b;
				rent[0]++;

				int convertedChars = encoding.getChars(
						buffer,
						0,
						current,
						chars,
						index + charsRead);

				if (convertedChars == 1 && chars[index + charsRead] == '\uFFFD')
				{
					continue;
				}

				if (convertedChars <= 0)
				{
					continue;
				}

				charsRead++;
				break;
			}

		}
		return charsRead;
	}

	public byte readByte()
	{
		fillBuffer(1);
		return buffer[0];
	}

	/**
	 * Unlike fillBuffer, a short stream is not an error: reading stops at the first 0 from read
	 * and the array is trimmed to what arrived, so asking for 10 bytes with 4 left returns a
	 * 4-byte array.
	 */
	public byte[] readBytes(int count)
	{
		if (stream == null)
		{
			if (closed)
			{
				throw new ObjectDisposedException(
						"BinaryReader",
						"Cannot read from a closed BinaryReader.");
			}
			else
			{
				throw new CodecException("Stream is invalid");
			}
		}

		if (count < 0)
		{
			throw new ArgumentOutOfRangeException2("count is less than 0");
		}

		byte[] result = new byte[count];
		int readTotal = 0;
		while (readTotal < count)
		{
			int num = stream.read(result, readTotal, count - readTotal);
			if (num == 0)
			{
				break;
			}

			readTotal += num;
		}

		if (readTotal != count)
		{
			byte[] trimmedResult = new byte[readTotal];
			BufferCopy.copyElements(
					SystemArray.wrap(result),
					0,
					SystemArray.wrap(trimmedResult),
					0,
					readTotal);
			result = trimmedResult;
		}

		return result;
	}

	public char readSingleChar()
	{
		char[] singleChar = readChars(1);
		assert singleChar.length == 1;
		return singleChar[0];
	}

	/**
	 * Zero characters read for count > 0 throws EndOfStreamException; a shorter nonzero read is
	 * returned trimmed to its length.
	 */
	public char[] readChars(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException2("count is less than 0");
		}

		if (count == 0)
		{
			return new char[0];
		}

		char[] resultBuffer = new char[count];
		int actuallyRead = readCharsInto(resultBuffer, 0, count);

		if (actuallyRead == 0)
		{
			throw new EndOfStreamException();
		}

		if (actuallyRead != resultBuffer.length)
		{
			char[] correctlySized = new char[actuallyRead];
			SystemArray.copyRange(
					SystemArray.wrap(resultBuffer),
					0,
					SystemArray.wrap(correctlySized),
					0,
					actuallyRead);
			resultBuffer = correctlySized;
		}

		return resultBuffer;
	}

	public double readDouble()
	{
		long value = readInt64();
		return Double.longBitsToDouble(value);
	}

	public short readInt16()
	{
		fillBuffer(2);
		// Byte 0 is the low byte: 0x34, 0x12 gives 0x1234, and 0xFF, 0xFF gives -1 after the cast
		// to short.
		return (short)(buffer[0] & 0xFF | (buffer[1] & 0xFF) << 8);
	}

	public int readInt32()
	{
		fillBuffer(4);
		return ((buffer[0] & 0xFF) | (buffer[1] & 0xFF) << 8)
				| ((buffer[2] & 0xFF) << 16) | ((buffer[3] & 0xFF) << 24);
	}

	public long readInt64()
	{
		// Both halves are read unsigned so the low word cannot sign-extend over the high word:
		// bytes 01 00 00 00 02 00 00 00 give 0x0000000200000001.
		long num1 = readUInt32();
		long num2 = readUInt32();
		return num1 | num2 << 32;
	}

	public float readSingle()
	{
		int x = readInt32();
		return Float.intBitsToFloat(x);
	}

	public int readUInt16()
	{
		fillBuffer(2);
		// Same layout as readInt16 but without the cast, so 0xFF, 0xFF gives 65535.
		return buffer[0] & 0xFF | (buffer[1] & 0xFF) << 8;
	}

	public long readUInt32()
	{
		// Widening then masking maps a negative int to its unsigned value, for example -1 to
		// 4294967295.
		return (long)readInt32() & 0xFFFFFFFFL;
	}

	public long readInt64Raw()
	{
		fillBuffer(8);
		long value = buffer[0] & 0xFF
				| ((buffer[1] & 0xFF) << 8)
				| ((buffer[2] & 0xFF) << 16)
				| ((buffer[3] & 0xFF) << 24);

		long valueHigh = buffer[4] & 0xFF
				| ((buffer[5] & 0xFF) << 8)
				| ((buffer[6] & 0xFF) << 16)
				| ((buffer[7] & 0xFF) << 24);

		// Each half was built in int arithmetic and may be negative after widening, so both are
		// masked to 32 bits before the high half is shifted into place.
		value = value & 0xFFFFFFFFL | (((valueHigh) & 0xFFFFFFFFL) << 32);

		return value;
	}

	/**
	 * Replaces buffer with an array of exactly num bytes when it is not already longer than num,
	 * keeping the existing contents.
	 */
	private void ensureCapacity(int num)
	{
		if (buffer.length <= num)
		{
			byte[] temp = new byte[num];
			BufferCopy.copyElements(
					SystemArray.wrap(buffer),
					0,
					SystemArray.wrap(temp),
					0,
					buffer.length);
			buffer = temp;
		}
	}
}
