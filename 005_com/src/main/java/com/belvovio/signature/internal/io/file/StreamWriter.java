/*
 * Text writer that gathers chars in charBuffer, encodes them in batches into byteBuffer with the
 * given Encoding, and passes the bytes to the wrapped RandomAccessStream. Writes fill charBuffer
 * and encode it when full; flush runs encodeChars, then flushBytes, then the stream's own flush.
 * The encoding's preamble goes out once, just before the first bytes. After dispose(true) the
 * write and flush methods throw.
 */
package com.belvovio.signature.internal.io.file;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.ObjectDisposedException;
import com.belvovio.signature.internal.core.adapter.shared.dotnet.System.FloatHelper;
import com.belvovio.signature.internal.core.adapter.shared.dotnet.System.SystemArray;
import com.belvovio.signature.internal.encoding.Encoding;

public class StreamWriter extends BufferedStream
{
	private Encoding encoder;
	private RandomAccessStream stream;
	private byte[] byteBuffer;
	private char[] charBuffer;
	private int byteCount;
	private int charCount;
	private boolean autoFlush;
	private boolean disposed;

	/**
	 * Only ever set to true, once the preamble is written or judged unneeded.
	 */
	private boolean preambleWritten;

	/**
	 * Shared writer over the null stream.
	 */
	public static StreamWriter defaultInstance = new StreamWriter(RandomAccessStream.nullStream, Encoding.getUTF8WithoutBom(), 1);

	/**
	 * Constructor
	 */
	public StreamWriter (RandomAccessStream stream)
	{
		this (stream, Encoding.getUTF8WithoutBom(), 1024);
	}
	
	/**
	 * Constructor
	 */
	public StreamWriter(RandomAccessStream stream, Encoding encoding)
	{
		this(stream, encoding, 1024);
	}

	void initialize (Encoding encoding, int bufferSize)
	{
		encoder = encoding;
		byteCount = 0;
		charCount = 0;
		// Sizes below 256 are raised to 256, so defaultInstance, built with 1, still gets 256
		// chars. byteBuffer is sized by getMaxByteCount2 for that char count.
		bufferSize = Math.max(bufferSize, 256);
		charBuffer = new char[bufferSize];

		byteBuffer = new byte[encoding.getMaxByteCount2(bufferSize)];

		// A seekable stream that already holds data gets no preamble, so none lands in the middle
		// of it.
		if (stream.canSeek() && (stream.getPosition() > 0))
		{
			preambleWritten = true;
		}
	}

	/*
	 * Constructor
	 */
	public StreamWriter (RandomAccessStream stream, Encoding encoding, int bufferSize)
	{
		if (null == stream)
		{
			throw new ArgumentNullException2 ("stream");
		}

		if (null == encoding)
		{
			throw new ArgumentNullException2 ("encoding");
		}

		// Sizes from 1 to 255 pass this check and are raised to 256 in initialize.
		if (bufferSize <= 0)
		{
			throw new ArgumentOutOfRangeException2 ("bufferSize");
		}

		if (!stream.canWrite())
		{
			throw new ArgumentException2 ("Can not write to stream");
		}

		this.stream = stream;
		initialize (encoding, bufferSize);
	}

	public void setAutoFlush (boolean autoFlush)
	{
		this.autoFlush = autoFlush;

		// Turning auto-flush on pushes out what is already buffered, and throws if the writer is
		// disposed.
		if (this.autoFlush)
		{
			 flush ();
		}
	}

	public RandomAccessStream getBaseStream ()
	{
		return stream;
	}

	@Override
	public Encoding getEncoder()
	{
		return encoder;
	}

	@Override
	protected void dispose (boolean disposing)
	{
		// Flush and close the underlying stream
		RuntimeException firstException = null;

		// Flush and close run only for dispose(true) on a live writer. A flush failure does not
		// stop the close, and disposed is set first so a second call skips this block. The fields
		// below are cleared on every call; the first exception caught is rethrown after that
		// cleanup.
		if (!disposed && disposing && (stream != null))
		{
			try
			{
				flush ();
			}
			catch (RuntimeException e)
			{
				firstException = e;
			}

			disposed = true;

			try
			{
				stream.close ();
			}
			catch (RuntimeException e)
			{
				// Save first exception
				if (firstException == null)
				{
					firstException = e;
				}
			}
		}

		stream = null;
		byteBuffer = null;
		encoder = null;
		charBuffer = null;

		if (firstException != null)
		{
			throw firstException;
		}
	}

	@Override
	public void flush ()
	{
		ensureNotDisposed ();
		encodeChars ();

		// Flush byteBuffer, call Stream.Flush
		if (byteCount > 0)
		{
			flushBytes ();
			stream.flush ();
		}
	}

	private void flushBytes ()
	{
		// The preamble is written only when bytes follow, so a writer that never outputs text
		// leaves the stream untouched.
		if (!preambleWritten && (byteCount > 0))
		{
			byte[] preamble = encoder.getPreamble ();

			if (preamble.length > 0)
			{
				stream.write (preamble, 0, preamble.length);
			}

			preambleWritten = true;
		}

		stream.write (byteBuffer, 0, byteCount);
		byteCount = 0;
	}

	private void encodeChars ()
	{
		// Flush byteBuffer
		if (byteCount > 0)
		{
			flushBytes ();
		}

		// Encode charBuffer, shift byteCount
		if (charCount > 0)
		{
			int getBytes3 = encoder.getBytes3 (charBuffer, 0, charCount, byteBuffer, byteCount);
			byteCount += getBytes3;
			charCount = 0;
		}
	}

	@Override
	public void write (char[] buffer, int index, int count)
	{
		// Write range of buffer
		if (buffer == null)
		{
			throw new ArgumentNullException2 ("buffer");
		}

		if (index < 0)
		{
			throw new ArgumentOutOfRangeException2 ("index", "< 0");
		}

		if (count < 0)
		{
			throw new ArgumentOutOfRangeException2 ("count", "< 0");
		}

		// Written as a subtraction so index + count cannot overflow: with length 10, index 8 and
		// count 3, 8 > 7 fails the call.
		if (index > (buffer.length - count))
		{
			throw new ArgumentException2 ("index + count > buffer.Length");
		}

		ensureNotDisposed ();
		writeChars (buffer, index, count);

		if (autoFlush)
		{
			 flush ();
		}
	}

	private void writeChars (char[] buffer, int index, int count)
	{
		// Copy to charBuffer when possible
		while (count > 0)
		{
			// With 256 slots, charCount 250 and count 10, the first pass copies 6; the next finds
			// no room, encodes, and copies the last 4 from slot 0.
			int n = charBuffer.length - charCount;

			if (n == 0)
			{
				encodeChars ();
				n = charBuffer.length;
			}

			if (n > count)
			{
				n = count;
			}

			// Copy offsets and length are in bytes, two per char
			FloatHelper.copy(SystemArray.wrap(buffer), index * 2, SystemArray.wrap(charBuffer), charCount * 2, n * 2);

			count -= n;
			index += n;
			charCount += n;
		}
	}

	private void writeString (String s)
	{
		// Copy to charBuffer when possible
		int strIndex = 0;
		int slen = s.length ();
		int count;

		while (slen > 0)
		{
			count = charBuffer.length - charCount;

			if (count == 0)
			{
				encodeChars ();
				count = charBuffer.length;
			}

			if (count > slen)
			{
				count = slen;
			}

			for (int i = 0; i < count; i++)
			{
				charBuffer[i + charCount] = s.charAt (i + strIndex);
			}

			slen -= count;
			strIndex += count;
			charCount += count;
		}
	}

	@Override
	public void write (char value)
	{
		ensureNotDisposed ();

		// The buffer is encoded only when the next char arrives, not as soon as it fills.
		if (charCount >= charBuffer.length)
		{
			encodeChars ();
		}

		charBuffer[charCount++] = value;

		if (autoFlush)
		{
			 flush ();
		}
	}

	@Override
	public void write (char[] buffer)
	{
		ensureNotDisposed ();

		// A null array is ignored, yet auto-flush still runs; write(String) treats null the same
		// way.
		if (buffer != null)
		{
			writeChars (buffer, 0, buffer.length);
		}

		if (autoFlush)
		{
			 flush ();
		}
	}

	@Override
	public void write (String s)
	{
		ensureNotDisposed ();

		if (s != null)
		{
			writeString (s);
		}

		if (autoFlush)
		{
			 flush ();
		}
	}

	@Override
	public void close ()
	{
		dispose (true);
	}

	private void ensureNotDisposed ()
	{
		if (disposed)
			throw new ObjectDisposedException ("StreamWriter");
	}
}
