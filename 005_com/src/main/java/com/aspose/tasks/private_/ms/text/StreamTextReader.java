package com.aspose.tasks.private_.ms.text;

import com.aspose.tasks.private_.exceptions.ArgumentException;
import com.aspose.tasks.private_.exceptions.ArgumentNullException;
import com.aspose.tasks.private_.exceptions.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.errors2.ObjectDisposedException;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.io.TextReader;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.encoding.Decoder;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.encoding.TextBuilder;

/**
 * A {@link TextReader} that reads characters decoded from a {@link Stream} with a given encoding.
 */
class StreamTextReader extends TextReader
{
    /** Buffer for bytes readed from the stream. */
    private byte[] byteBuffer;
    /** Byte buffer size. */
    private int byteBufferSize;
    /** Buffer used to perform conversion from bytes to chars. */
    private char[] charBuffer;
    /** Position of next char in the read buffer. */
    private int charPos;
    /** Total count of chars in the read buffer. */
    private int charCount;
    /** The end of stream flag. */
    private boolean endOfStream;
    /** The encoding used to perform bytes to chars conversion. */
    private EncodingProvider encoding;
    /** The decoder created for conversions. */
    private Decoder decoder;

    /** The underlyng stream used for reading. */
    private Stream stream;

    /**
     * Kept between readLine calls and reused while its capacity stays at or below 32768.
     */
    private TextBuilder lineBuilder;

    /** Last char readed was '\r'. */
    private boolean lastWasCr;

    public StreamTextReader(Stream stream, EncodingProvider encoding)
    {
        // Bytes are read in 1024-byte chunks.
        int bufSize = 1024;
        this.stream = stream;
        byteBuffer = new byte[bufSize];
        byteBufferSize = bufSize;
        this.encoding = encoding;
        decoder = encoding.getDecoder();
        // Sized by the encoding's maximum char count for one full byte buffer, so a single decode
        // call always fits.
        charBuffer = new char[encoding.getMaxCharCount(bufSize)];
        charCount = 0;
        charPos = 0;
    }

    public EncodingProvider getEncoding()
    {
        return encoding;
    }

    /**
     * Closes the reader and the underlying stream.
     */
    @Override
    public void close()
    {
        dispose(true);
    }

    /**
     * Releases the buffers of the reader and, when disposing, closes the underlying stream.
     *
     * @param disposing true if being disposing call.
     */
    @Override
    protected void dispose(boolean disposing)
    {
        if (disposing)
        {
            if (stream != null)
            {
                // The stream is closed only on a disposing call. The fields below are cleared
                // either way, so any later read throws ObjectDisposedException.
                stream.close();
            }
        }
        byteBuffer = null;
        charBuffer = null;
        encoding = null;
        decoder = null;
        stream = null;
        super.dispose(disposing);
    }

    /**
     * Fills read buffer by characters.
     *
     * @return Number of chars readed to the buffer.
     */

    private int fillBuffer()
    {
        // Discards the old contents. Callers invoke this only once charPos has reached charCount.
        charPos = 0;
        charCount = 0;
        int readed = 0;
        do
        {
            // Fill the byte buffer.
            int cb = stream.read(byteBuffer, 0, byteBufferSize);
            // A zero-byte read ends the stream, and the buffer is left empty (charCount 0).
            if (cb == 0)
            {
                // The end of stream
                endOfStream = true;
                return 0; // -- exit point
            }
            // A read shorter than the buffer is not taken as end of stream; only a zero-byte read
            // is, after which Peek returns -1 without reading again.
            endOfStream = false;
            charCount += decoder.getChars(byteBuffer, readed, cb, charBuffer, 0);
            readed = 0;
        } while (charCount == 0);
        return charCount;
    }

    /**
     * Reads the next character without changing the state of the reader or the character source.  Returns the next
     * available character without actually reading it from the input stream.
     *
     * @return An integer representing the next character to be read, or -1 if there are no characters to be read.
     * @throws ObjectDisposedException The TextReader is closed.
     */
    @Override
    public int Peek()
    {
        if (stream == null)
        {
            throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
        }
        // Refills only when the buffer is exhausted, and does not advance charPos, so the next
        // Read returns the same char.
        if (charPos >= charCount && (endOfStream || fillBuffer() == 0))
        {
            return -1;
        }
        return charBuffer[charPos];
    }

    /**
     * Reads the next character from the input stream and advances the character position by one character.
     *
     * @return the next character from the input stream, or -1 if no more characters are available.
     * @throws ObjectDisposedException The TextReader is closed.
     */
    @Override
    public int Read()
    {
        if (stream == null)
        {
            throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
        }
        if (charPos >= charCount && fillBuffer() == 0)
        {
            return -1;
        }
        return charBuffer[charPos++];
    }

    /**
     * Reads a buffer of characters from the current reader into a specified array.
     *
     * @param dest_buffer Destination array.
     * @param index       The position in the buffer at which to begin writing.
     * @param count       The maximum number of characters to read.
     * @return The number of characters that have been read, or 0 if at the end of the stream and no data was read. The
     * number will be less than or equal to the count parameter, depending on whether the data is available within the
     * stream.
     * @throws ObjectDisposedException The TextReader is closed.
     * @throws ArgumentNullException buffer is null.
     * @throws ArgumentOutOfRangeException index or count is less than zero.
     * @throws ArgumentException The index and count parameters do not denote a valid range of characters in the
     * buffer.
     */
    @Override
    public int read(char[] dest_buffer, int index, int count)
    {
        if (stream == null)
        {
            throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
        }
        if (dest_buffer == null)
        {
            throw new ArgumentNullException("dest_buffer");
        }
        if (index < 0)
        {
            throw new ArgumentOutOfRangeException("index", "< 0");
        }
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count", "< 0");
        }
        // Written as a subtraction so that index + count cannot overflow int. Both operands are
        // already known to be non-negative.
        if (index > dest_buffer.length - count)
        {
            throw new ArgumentException("index + count > dest_buffer.Length");
        }

        // Reads at most the chars currently available in the buffer.
        int charsRemaining = count;
        int readed = 0;
        if (charPos >= charCount && fillBuffer() == 0)
        {
            return readed > 0 ? readed : 0;
        }
        // Returns no more than what is currently buffered. This can be fewer than count even
        // before end of stream, so callers must loop until 0.
        int cb = Math.min(charCount - charPos, charsRemaining);
        SystemArray.copyRange(SystemArray.wrap(charBuffer), charPos,
                SystemArray.wrap(dest_buffer), index, cb);
        charPos += cb;
        index += cb;
        charsRemaining -= cb;
        readed += cb;
        return readed;
    }

    /**
     * Scans from charPos and leaves charPos just past the terminator. Returns the exclusive end of
     * the line text, or -1 if the buffer runs out first. For "ab\r\ncd" from 0, it returns 2 with
     * charPos 4. For "ab\rc", it returns 2 with charPos 3, so 'c' stays unread. lastWasCr carries
     * over a refill, so a '\r' at the end of one buffer and a '\n' at the start of the next form
     * one terminator.
     */
    private int indexOfLineEnd()
    {
        for (int i = 0, n = 0; charPos < charCount; n++)
        {
            char ch = charBuffer[charPos];
            if (ch == '\n')
            {
                charPos++;
                n = lastWasCr ? charPos - 2 : charPos - 1;
                // A '\n' at position 0 after a '\r' from the previous buffer gives 1 - 2 = -1.
                // That is clamped to an empty remainder.
                if (n < 0) n = 0;
                lastWasCr = false;
                return n;
            }
            if (lastWasCr)
            {
                // The line ended with a lone '\r'. A '\r' from the previous buffer leaves an
                // empty remainder here.
                lastWasCr = false;
                return Math.max(charPos - 1, 0);
            }
            lastWasCr = ch == '\r';
            charPos++;
        }
        return -1;
    }

    /**
     * Reads a line of characters from the current character source and returns the data as a string.
     *
     * @return The next line from the character source.
     * @throws ObjectDisposedException The TextReader is closed.
     */
    @Override
    public String readLine()
    {
        if (stream == null)
        {
            throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
        }
        // Returns null only at end of stream. An empty line returns "".
        if (charPos >= charCount && fillBuffer() == 0)
        {
            return null;
        }

        String result = null;

        // Try to find '\n' in the buffer.
        int startPos = charPos;
        int endPos = indexOfLineEnd();
        // -1 (no terminator in this buffer) fails the endPos >= startPos test and falls through to
        // the multi-buffer path.
        if (endPos < charCount && endPos >= startPos)
        {
            // Buffer contain full string. Return it.
            result = StringHelper.newString(charBuffer, startPos, endPos - startPos);
        }
        else
        {
            // No line ending in this buffer.
            if (lineBuilder == null)
            {
                lineBuilder = new TextBuilder();
            }
            else
            {
                lineBuilder.setLength(0);
            }
            do
            {
                // Drops a trailing '\r' from this chunk. Its matching '\n' may start the next
                // buffer. The buffer is refilled right after, so shrinking charCount is harmless.
                if (lastWasCr)
                {
                    charCount--;
                }
                lineBuilder.append(StringHelper.newString(charBuffer, startPos, charCount - startPos));
                // At end of stream, the text gathered so far is returned as the last line, without
                // a terminator.
                if (fillBuffer() == 0)
                {
                    // A builder grown beyond 32768 is released rather than kept for reuse, so one
                    // long line does not pin a large buffer.
                    if (lineBuilder.getCapacity() > 32768)
                    {
                        TextBuilder temp = lineBuilder;
                        lineBuilder = null;
                        result = temp.toString(0, temp.getLength());
                    }
                    else
                    {
                        result = lineBuilder.toString(0, lineBuilder.getLength());
                    }
                    return result;
                }
                startPos = charPos;
                endPos = indexOfLineEnd();
            } while (endPos >= charCount || endPos < startPos);
            // Found the line.
            lineBuilder.append(StringHelper.newString(charBuffer, startPos, endPos - startPos));
            if (lineBuilder.getCapacity() > 32768)
            {
                TextBuilder temp = lineBuilder;
                lineBuilder = null;
                result = temp.toString(0, temp.getLength());
            }
            else
            {
                result = lineBuilder.toString(0, lineBuilder.getLength());
            }
        }
        return result;
    }

    /**
     * Reads all characters from the current position to the end of the TextReader and returns them as one string.
     *
     * @return The rest of the stream as a string, from the current position to the end. If the current position is at
     * the end of the stream, returns an empty string.
     * @throws ObjectDisposedException The reader has been disposed.
     */
    @Override
    public String readToEnd()
    {
        if (stream == null)
        {
            throw new ObjectDisposedException("StreamReader", "Cannot read from a closed StreamReader");
        }
        TextBuilder sb = new TextBuilder();
        int bufSize = charBuffer.length;
        char[] cbuf = new char[bufSize];
        int readed;
        // read returns 0 only when fillBuffer finds end of stream, because bufSize is never 0
        // here.
        while ((readed = read(cbuf, 0, bufSize)) != 0)
        {
            sb.append(cbuf, 0, readed);
        }
        return sb.toString();
    }
}
