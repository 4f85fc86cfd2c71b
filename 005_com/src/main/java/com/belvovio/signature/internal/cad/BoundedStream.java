package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.cad.exceptions.CadException;
import com.belvovio.signature.internal.external.imaging.cad.internal.core.IntegerConverter;
import com.belvovio.signature.internal.external.imaging.cad.internal.core.MathUtils;
import com.belvovio.signature.internal.external.imaging.cad.internal.core.Strings;
import com.belvovio.signature.internal.external.imaging.cad.internal.exceptions.ArgumentException;
import com.belvovio.signature.internal.external.imaging.cad.internal.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.external.imaging.cad.internal.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.external.imaging.cad.system.io.RandomAccessStream;

/**
 * A view over a stream whose position 0 is wherever the underlying stream stood at construction.
 * Reads and writes go straight through, and no end limit is enforced.
 */
public class BoundedStream extends DisposableObject
{
    /**
     * Initializes a new instance of the BoundedStream class from the specified stream.
     *
     * @param stream the stream.
     * @throws ArgumentNullException if the stream is null.
     */
    public BoundedStream(RandomAccessStream stream)
    {
        // Does not take ownership, so the caller remains responsible for disposing the stream.
        this(stream, false);
    }

    /**
     * Initializes a new instance of the BoundedStream class from the specified stream.
     * and takes care of disposing of the underlying stream if indicated.
     *
     * @param stream the stream.
     * @param ownsStream if set to indicate [own stream].
     * @throws ArgumentNullException if the stream is null.
     */
    public BoundedStream(RandomAccessStream stream, boolean ownsStream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        this.baseStream = stream;
        // Captured once; every later position and length is relative to it. For example, created
        // at base position 100 with base length 250, getLength returns 150 and setPosition(10)
        // moves the base to 110.
        this.startOffset = baseStream.getPosition();
        // When true, disposing this wrapper flushes the base stream if it is writable and then
        // disposes it.
        this.ownsStream = ownsStream;
    }

    /**
     * Gets the value of current position.
     *
     * @return the position relative to the start offset.
     */
    public long getPosition()
    {
        verifyNotDisposed();
        return baseStream.getPosition() - startOffset;
    }

    /**
     * Sets the value of current position.
     */
    public void setPosition(long value)
    {
        verifyNotDisposed();
        baseStream.setPosition(value + startOffset);
    }

    /**
     * Gets the value of underlying stream.
     *
     * @return the original stream.
     */
    public RandomAccessStream getBaseStream()
    {
        verifyNotDisposed();
        return baseStream;
    }

    /**
     * Gets the length of Bounded Stream.
     *
     * @return the length of Bounded Stream.
     */
    public long getLength()
    {
        verifyNotDisposed();
        // Follows the base stream, so the length grows as data is written past its end.
        return baseStream.getLength() - startOffset;
    }

    public void write(byte[] bytes)
    {
        verifyNotDisposed();
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }
        baseStream.write(bytes, 0, bytes.length);
    }

    /**
     * Writes a byte to the current position in the stream and advances the position within the stream by one byte.
     *
     * @param value The byte to write to the stream.
     * <br/>
     */
    public void writeByte(byte value)
    {
        verifyNotDisposed();
        baseStream.writeByte(value);
    }

    /**
     * Takes all bytes of the stream from its start.
     *
     * @return byte array from the start and up to the end of the stream.
     */
    public byte [] toBytes()
    {
        verifyNotDisposed();

        return toBytes(0,getLength());
    }

    /**
     * Takes bytesCount bytes starting from the specified position.
     *
     * @param position starting position.
     * @param bytesCount the length of array to return.
     * @return byte array from the specified position.
     * Throws if the position is out of bounds or not enough bytes are available.
     */
    public byte [] toBytes(long position, long bytesCount)
    {
        verifyNotDisposed();

        // An empty stream rejects every position, because the position must be below the length.
        if ((position >= getLength()) || (position < 0))
            throw new ArgumentOutOfRangeException("position", "The starting position is out of stream bounds.");
        if (bytesCount > getLength())
            throw new ArgumentOutOfRangeException("bytesCount", "The stream does not contain so many bytes.");
        // The range must end at or before the stream end. For example, length 100, position 90 and
        // count 20 are rejected here.
        if (bytesCount + position > getLength() && bytesCount > 0)
            throw new ArgumentException("Reading so many bytes will cause passing the stream end.");

        // A non-seekable stream is accepted only if it already stands at the requested position.
        if (baseStream.canSeek())
        {
            setPosition(position);
        }
        else if (getPosition() != position)
        {
            throw new CadException("Cannot seek to the desired position. The stream does not support seeking.");
        }

        byte[] bytes = new byte[(int)bytesCount];
        long dstIndex = 0;
        long count = bytesCount;
        byte[] buffer = new byte[4096];
        while (count > 0)
        {
            // Reads in chunks of at most 4096 bytes. Any short read aborts the whole copy instead
            // of retrying.
            int bytesToRead = (int)MathUtils.min(buffer.length, count);

            int readed = baseStream.read(buffer, 0, bytesToRead);
            if (readed != bytesToRead)
            {
                throw new CadException(Strings.concat(new String[]{
                        "Copy operation cannot complete. Cannot read ", IntegerConverter.toString(bytesToRead), " bytes."}));
            }

            System.arraycopy(buffer, 0, bytes, (int)dstIndex, bytesToRead);

            dstIndex += bytesToRead;
            count -= bytesToRead;
        }

        return bytes;
    }

    /**
     * Reads a block of bytes from the stream.
     *
     * @param buffer The byte array to read data in.
     * @param offset The offset in byte array.
     * @param count  The count of bytes to read.
     * @return The total number of bytes read into the buffer.
     */
    public int read(byte[] buffer, int offset, int count)
    {
        verifyNotDisposed();
        return baseStream.read(buffer, offset, count);
    }

    /**
     * Reads one byte and advances the read position.
     *
     * @return The byte read, as returned by the underlying stream.
     */
    public int readByte()
    {
        verifyNotDisposed();
        return baseStream.readByte();
    }

    /**
     * Sets the read position.
     *
     * @param offset    The offset value.
     * @param origin    The origin where the offset will be calculated from (0 - begin, 1 - current, 2 - end).
     * @return          The new position.
     */
    public long seek(long offset, int origin)
    {
        verifyNotDisposed();
        switch (origin)
        {
            case 0:
            {
                // Only the begin origin is shifted by the start offset. Current and end are
                // relative positions already shared with the base stream.
                baseStream.seek(offset + startOffset, 0);
                break;
            }
            case 1:
            {
                baseStream.seek(offset, 1);
                break;
            }
            case 2:
            {
                baseStream.seek(offset, 2);
                break;
            }
        }
        // The returned position is relative to the start offset.
        return getPosition();
    }

    /**
     * Moves the read position to the beginning of the bounded stream.
     */
    public void seekBegin()
    {
        verifyNotDisposed();
        baseStream.seek(startOffset, 0);
    }

    /**
     * Writes a block of bytes to the stream.
     *
     * @param buffer The byte array.
     * @param offset The offset in byte array
     * @param count  The count of bytes to write.
     */
    public void write(byte[] buffer, int offset, int count)
    {
        verifyNotDisposed();
        baseStream.write(buffer, offset, count);
    }

    /** Hook-up to notify the descendants via overrides */
    protected void afterStreamDisposed()
    {
    }

    /** Hook-up to notify the descendants via overrides */
    protected void beforeStreamDisposed()
    {
        // Flushing first makes buffered writes reach the base stream before it is disposed.
        if(baseStream.canWrite()) baseStream.flush();
    }

    @Override
    protected void releaseManagedResources()
    {
        try
        {
            // The finally block makes sure the base class releases its resources even if disposing
            // the underlying stream throws.
            disposeUnderlying();
        }
        finally
        {
            super.releaseManagedResources();
        }
    }

    private final RandomAccessStream baseStream;
    private final long startOffset;
    private final boolean ownsStream;

    /**
     * Does nothing for a stream that is not owned. afterStreamDisposed runs even if the dispose
     * call throws.
     */
    private void disposeUnderlying()
    {
        if (ownsStream)
        {
            beforeStreamDisposed();
            try
            {
                baseStream.dispose();
            }
            finally
            {
                afterStreamDisposed();
            }
        }
    }
}
