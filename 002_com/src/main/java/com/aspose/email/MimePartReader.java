package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.ArrayCopy;
import com.aspose.email.internal.b.DisposeHelper;
import com.aspose.email.internal.b.MathUtil;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class MimePartReader implements IDisposable
{
	/** The input stream to be parsed; it is read in chunks into <code>buffer</code>. */
	protected Stream source;

	/** The number of valid bytes in <code>buffer</code>. */
	private int bufferLength;

	protected byte[] buffer;

	/** The index within <code>buffer</code> of the current byte. */
	protected int position = -1;

	/**
	 * Collects the data of a token when it spans more than one filling of
	 * <code>buffer</code>.
	 */
	protected MemoryStream accumulator;

	/** The index within <code>buffer</code> at which the current token starts. */
	protected int tokenStart;

	/** Whether the closing boundary ("--boundary--") has been reached. */
	private boolean finished;

	/** Whether the last boundary skipped was the closing one. */
	private boolean endOfPart;

	private String lineEnding;

	protected byte current;

	private boolean closed;

	/**
	 * Construct a new reader on the given source.
	 *
	 * @param source
	 *            the source stream to be read
	 * @throws ArgumentNullException
	 *             if the source stream is null
	 * @throws NotSupportedException
	 *             if the source stream cannot be read
	 */
	public MimePartReader(Stream source)
	{
		super();

		if (source == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (!source.canRead())
		{
			throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
		}

		if (source.getPosition() == source.getLength())
		{
			source.seek(0L, 0);
		}

		this.source = source;
		fillBuffer();
	}

	protected void init()
	{
	}

	private void fillBuffer()
	{
		init();

		bufferLength = 102400;

		bufferLength = (int)MathUtil.min(source.getLength(), bufferLength);

		buffer = new byte[bufferLength];
		bufferLength = source.read(buffer, 0, bufferLength);

		advance();
		skipByteOrderMark();

		// Skip leading white space, line breaks and colons.
		while (current == 0x20
				|| current == 0x09
				|| current == 0x0D
				|| current == 0x0A
				|| current == 0x3A)
		{
			advance();
		}
	}

	/**
	 * Tests whether all the input has been read.
	 *
	 * @return <code>true</code> iff the buffer holds no more bytes
	 */
	public final boolean isAtEnd()
	{
		return bufferLength == 0;
	}

	/**
	 * Return whether the closing boundary has been reached.
	 *
	 * @return {@code true} iff we are {@code finished}
	 */
	public final boolean isFinished()
	{
		return finished;
	}

	/**
	 * Set whether the closing boundary has been reached.
	 *
	 * @param value
	 *            {@code true} iff we are finished
	 */
	public final void setFinished(boolean value)
	{
		finished = value;
	}

	/** Return the current byte but don't advance the reading. */
	protected final byte getCurrent()
	{
		return current;
	}

	/*
	 * Get the current position within the buffer.
	 */
	final int getPosition()
	{
		return position;
	}

	/*
	 * Set the current position within the buffer.
	 */
	final void setPosition(int value)
	{
		position = value;
	}

	protected final int getTokenStart()
	{
		return tokenStart;
	}

	protected final void setTokenStart(int value)
	{
		tokenStart = value;
	}

	protected final MemoryStream getAccumulator()
	{
		return accumulator;
	}

	protected final void setAccumulator(MemoryStream value)
	{
		accumulator = value;
	}

	protected final byte[] getBuffer()
	{
		return buffer;
	}

	/**
	 * Dispose the streams, releasing used resources.
	 */
	@Override
	public final void dispose()
	{
		release(true);
		DisposeHelper.suppressFinalize(this);
	}

	/**
	 * Read the content of the current part, up to the given boundary.
	 *
	 * @param boundary
	 *            the MIME stop boundary; if null or empty, the rest of the input
	 *            is returned
	 * @return a stream from which the part content may be read, or
	 *         {@code null} at the end of input
	 */
	public final Stream readPartContent(byte[] boundary)
	{
		if (isAtEnd())
		{
			return null;
		}

		if (boundary == null || boundary.length == 0)
		{
			return readRemaining();
		}

		finished = false;
		accumulator = new MemoryStream();
		tokenStart = position;
		int tokenEnd = 0;
		boolean needClean = true;

		// Read in the stream, looking for MIME boundaries.
		while (true)
		{
			if (current == 0x0D || current == 0x0A || current == 0x2D)
			{
				if (!endOfPart)
				{
					tokenEnd = skipNewlines();
				}
				else
				{
					tokenEnd += skipNewlines();
				}

				if (current == 0x2D)
				{
					advance();
					if (current == 0x2D)
					{
						advance();
						tokenEnd += 2;

						if (matchesBoundary(boundary))
						{
							tokenEnd += boundary.length;

							if (current == 0x2D)
							{
								advance();
								tokenEnd += 1;

								if (current == 0x2D)
								{
									tokenEnd += 1;
									advance();

									// It's the very last boundary.
									finished = true;
								}
							}

							endOfPart = finished;
							int i = current & 0xFF;

							while (i == 0x20)
							{
								tokenEnd += 1;
								advance();
								i = current & 0xFF;
							}

							int lineEnd = skipNewlines();
							if (lineEnd > 0 || isAtEnd())
							{
								// ensure that the last part of the body does not
								// contain the boundary string
								tokenEnd += lineEnd;
								break;
							}
						}
					}
				}
				else if (needClean && accumulator.getLength() + position - tokenStart == tokenEnd)
				{
					tokenStart = position;
					accumulator = new MemoryStream();
					needClean = false;
				}

				if (!endOfPart)
				{
					tokenEnd = 0;
				}

				finished = false;
			}
			else
			{
				advance();
			}

			if (bufferLength <= 0)
			{
				break;
			}

		}

		if (tokenStart < position)
		{
			accumulator.write(buffer, tokenStart, position - tokenStart);
		}

		if (tokenEnd > 0)
		{
			if (accumulator.getLength() >= tokenEnd)
			{
				accumulator.setLength(accumulator.getLength() - tokenEnd);
			}
			else
			{
				accumulator.setLength(0);
			}
		}

		Stream result = accumulator;
		accumulator = null;
		result.seek(0L, 0);
		return result;
	}

	private boolean matchesBoundary(byte[] boundary)
	{
		boolean matched = true;
		for (byte b : boundary)
		{
			if (current != b)
			{
				matched = false;
				break;
			}
			advance();
		}
		if ((current & 0xFF) != 0x0D
				&& (current & 0xFF) != 0x0A
				&& (current & 0xFF) != 0x2D
				&& (current & 0xFF) != 0x20
				&& !isAtEnd())
		{
			matched = false;
		}
		return matched;
	}

	/**
	 * Read the current MIME header, a 'name: value' pair.
	 *
	 * @return the next header read, or {@code null} if there aren't any
	 */
	public final NamedData readHeader()
	{
		int hdrStart = position;
		finished = false;

		String name = readHeaderName();
		if (StringHelper.isNullOrEmpty(name))
		{
			return null;
		}

		byte[] value = readHeaderValue();

		if (StringDecoder.decode(new byte[]{}).equals(name) && StringDecoder.decode(new byte[]{}).equals(TextEncoding.getDefaultEncoding().getString(value)))
		{
			position = hdrStart;
			return null;
		}

		endOfPart = false;
		return new NamedData(name, value);
	}

	/**
	 * Read the line starting with "--" that follows the current line break.
	 *
	 * @return the bytes of that line, or {@code null} if there is no such line
	 */
	public final byte[] readUntilBoundary()
	{
		int before = position;
		accumulator = new MemoryStream();
		tokenStart = position;
		int lineEnd = 0;

		boolean boundary = false;

		// Skip newlines at the beginning of the next line
		if ((current & 0xFF) == 0x0D || (current & 0xFF) == 0x0A)
		{
			lineEnd = skipNewlines();

			if ((current & 0xFF) == 0x2D)
			{
				advance();
				if ((current & 0xFF) == 0x2D)
				{
					advance();
					boundary = true;
					lineEnd = lineEnd + 2;
				}
			}
		}

		if (!boundary)
		{
			accumulator = null;
			position = before + lineEnd;
			return null;
		}

		// Read up to the end of the line.
		while ((current & 0xFF) != 0x0D && (current & 0xFF) != 0x0A)
		{
			advance();
		}

		if (tokenStart + lineEnd < position - lineEnd)
		{
			accumulator.write(buffer, tokenStart + lineEnd, position - tokenStart - lineEnd);
		}

		byte[] result = accumulator.toArray();
		position = before - 1;
		if (buffer != null)
		{
			advance();
		}

		return result;
	}

	/**
	 * Test whether the next line is the given boundary, that is "--boundary" not
	 * followed by "--".
	 *
	 * @param boundary
	 *            {@code byte[]} representation
	 * @return {@code true} iff the next line is that boundary
	 */
	public final boolean checkBoundary(byte[] boundary)
	{
		tokenStart = position;

		skipNewlines();
		if (isAtEnd())
		{
			return false;
		}

		if (current == 0x2D)
		{
			advance();
			if (current == 0x2D)
			{
				advance();
				if (matchesBoundary(boundary))
				{
					if (current != 0x2D)
					{
						position = tokenStart;
						return true;
					}

					advance();
					if (current == 0x2D)
					{
						advance();
						position = tokenStart;
						return false;
					}
				}
			}
		}

		position = tokenStart - 1;
		if (buffer != null)
		{
			advance();
		}

		return false;
	}

	/**
	 * Skip the boundary line that follows, noting whether it is the closing
	 * boundary.
	 *
	 * @param boundary
	 *            {@code byte[]} representation
	 */
	public final void skipBoundary(byte[] boundary)
	{
		while ((current & 0xFF) == 0x20)
		{
			advance();
		}

		skipNewlines();

		skipNewlines();

		if (current == 0x2D)
		{
			advance();
			if (current == 0x2D)
			{
				advance();

				if (matchesBoundary(boundary))
				{
					if (current == 0x2D)
					{
						advance();
						if (current == 0x2D)
						{
							advance();
							finished = true;
						}
					}
				}

				endOfPart = finished;
				skipNewlines();
			}
		}
	}

	protected void release(boolean releaseStreams)
	{
		if (!closed)
		{
			if (releaseStreams)
			{
				if (source != null)
				{
					source.dispose();
				}

				if (accumulator != null)
				{
					accumulator.dispose();
				}
			}

			accumulator = null;
			source = null;
		}

		closed = true;
	}

	/**
	 * Skip one line break (CR LF, LF or a lone CR), returning the number of bytes
	 * skipped.
	 *
	 * @return the number of newline characters skipped, between zero and two
	 */
	protected int skipNewlines()
	{
		int lineEnd = 0;
		if (current == 0x0D || current == 0x0A)
		{
			if (current == 0x0D)
			{
				advance();
				lineEnd++;
				lineEnding = "\r";
			}
			else
			{
				lineEnd = 0;
				lineEnding = StringHelper.EMPTY;
			}

			if (current == 0x0A)
			{
				advance();
				lineEnd++;
				lineEnding = StringHelper.concat(lineEnding, "\n");
			}
		}

		return lineEnd;
	}

	/**
	 * Advance one byte in the input, refilling the buffer from the source when it
	 * is exhausted and saving the pending token bytes to the accumulator.
	 */
	void advance()
	{
		++position;
		if (position >= bufferLength)
		{
			if (accumulator == null)
			{
				accumulator = new MemoryStream();
			}
			accumulator.write(buffer, tokenStart, bufferLength - tokenStart);

			position = 0;
			tokenStart = 0;

			if (source.getPosition() < source.getLength())
			{
				bufferLength = source.read(buffer, 0, bufferLength);
				current = buffer[0];
			}
			else
			{
				bufferLength = 0;
				buffer = null;
				current = 0;
			}
		}
		else
		{
			current = buffer[position];
		}
	}

	private Stream readRemaining()
	{
		skipNewlines();
		if (isAtEnd())
		{
			return null;
		}

		// Copy what is left in the buffer, then the rest of the source.
		MemoryStream ret = new MemoryStream();
		if (position < bufferLength)
		{
			ret.write(buffer, position, bufferLength - position);
		}
		while (true)
		{
			bufferLength = source.read(buffer, 0, bufferLength);

			if (bufferLength < 1)
			{
				break;
			}
			ret.write(buffer, 0, bufferLength);
		}
		ret.seek(0L, 0);

		return ret;
	}

	/**
	 * Read a MIME header name, up to the colon that separates it from the value.
	 *
	 * @return a header name, or <code>null</code> if there weren't any
	 */
	protected String readHeaderName()
	{
		if (!isAtEnd() && (current & 0xFF) >= 0x21 && (current & 0xFF) <= 0x7E && (current & 0xFF) != 0x3A || (getCurrent() & 0xFF) == 0xFF || (!isAtEnd() && (current & 0xFF) >= 0x80))
		{
			tokenStart = position;
			accumulator = null;
			byte lastCharacter = current;
			while (!isAtEnd())
			{
				if ((lastCharacter & 0xFF) == 0x3C && ((current & 0xFF) == 0x0D || (current & 0xFF) == 0x0A) && tokenStart < position)
				{
					if (accumulator == null)
					{
						position = position - (position - tokenStart + 1);

					}
					else
					{
						buffer = ByteArrays.concat(accumulator.toArray(), buffer);
						bufferLength = buffer.length;
						position = -1;
						accumulator = null;
					}

					return null;
				}

				if ((current & 0xFF) > 0x1F && (current & 0xFF) != 0x7F)
				{
					if ((current & 0xFF) == 0x20 && !isFieldNameAhead() || (current & 0xFF) == 0x0D || (current & 0xFF) == 0x0A)
					{
						// Not a header name: skip to the next line.
						int skipCount = 0;
						while (!((current & 0xFF) == 0x0D || (current & 0xFF) == 0x0A))
						{
							if (isAtEnd())
							{
								return null;
							}
							advance();
						}

						while (skipNewlines() > 0)
						{
							skipCount++;
						}

						if (isAtEnd())
						{
							return null;
						}

						accumulator = null;

						if (skipCount > 1)
						{
							return null;
						}

						tokenStart = position;
						accumulator = null;
					}
				}
				else
				{
					tokenStart = position + 1;
					accumulator = null;
				}

				if (isAtEnd())
				{
					break;
				}
				advance();
				if ((this.current & 0xFF) == 0x3A)
				{
					break;
				}
			}

			if (accumulator != null)
			{
				if (position - 1 > tokenStart)
				{
					accumulator.write(buffer, tokenStart, position - tokenStart);
				}
				byte[] array = accumulator.toArray();
				accumulator = null;
				return StringHelper.trim(TextEncoding.getDefaultEncoding().getString(array), new char[0]);
			}

			if (position == tokenStart)
			{
				return null;
			}

			return StringHelper.trim(TextEncoding.getDefaultEncoding().getStringRange(buffer, tokenStart, position - tokenStart), new char[0]);
		}

		return null;
	}

	/**
	 * Tests whether only spaces lie between the current position and a colon; if
	 * so, moves the position to just before the colon.
	 */
	private boolean isFieldNameAhead()
	{
		for (int i = position; i < bufferLength; i++)
		{
			if (buffer[i] == 0x3A)
			{
				position = i - 1;
				return true;
			}

			if (buffer[i] != 0x20)
			{
				return false;
			}
		}

		return false;
	}

	/**
	 * Read the value of the current MIME header, including its continuation lines,
	 * without the final line break.
	 *
	 * @return the raw bytes of the value, or <code>null</code> at the end of input
	 */
	protected byte[] readHeaderValue()
	{
		if (isAtEnd())
		{
			return null;
		}

		if (current == 0x3A)
		{
			advance();
		}

		while (current == 0x20)
		{
			advance();
		}

		if (current == 0x09)
		{
			advance();
		}

		tokenStart = position;
		accumulator = null;

		int skipCount = 0;
		while (true)
		{
			if (current == 0x0D || current == 0x0A)
			{
				skipCount = skipNewlines();
				if(isAtEnd())
				{
					break;
				}
				else if ((current & 0xFF) == 0x20 || (current & 0xFF) == 0x09 ||
						(current & 0xFF) == 62)
					// A line starting with space, tab or '>' continues the value.
				{
					skipCount = 0;
				}
				else
				{
					break;
				}
			}

			if (isAtEnd())
			{
				break;
			}

			advance();
		}

		if (accumulator != null) // the value spans more than one buffer filling
		{
			if (position - skipCount > tokenStart)
			{
				accumulator.write(buffer, tokenStart, position - tokenStart - skipCount);
			}
			else
			{
				// the line break was already written to the accumulator; cut it off
				int number = skipCount - (position - tokenStart);
				if (number > 0)
				{
					if (accumulator.getLength() >= number)
					{
						accumulator.setLength(accumulator.getLength() - number);
					}
				}
			}

			byte[] result = accumulator.toArray();
			accumulator.close();

			return result;
		}

		if (position - skipCount >= tokenStart && buffer != null)
		{
			byte[] result = new byte[position - skipCount - tokenStart];
			ArrayCopy.copy(Array.boxing(buffer), tokenStart, Array.boxing(result), 0, result.length);
			return result;
		}

		return new byte[0];
	}

	private void skipByteOrderMark()
	{
		// UTF-8 byte order mark: EF BB BF
		if ((current & 0xFF) == 0xEF)
		{
			advance();
			if ((current & 0xFF) == 0xBB)
			{
				advance();
				if ((current & 0xFF) == 0xBF)
				{
					advance();
				}
			}
		}
	}
}
