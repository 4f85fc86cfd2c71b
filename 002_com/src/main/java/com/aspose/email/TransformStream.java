package com.aspose.email;

import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.Stream;

/// Class for transform the contents of another stream.
class TransformStream extends Stream implements StreamProvider, Cloneable
{
    // Mode of the stream: 0 reads, 1 writes.
    private final byte mode;

    // buffer for storing read values.
    private byte[] buffer;

    // Number of unread bytes in the buffer.
    private int bufferLength;
    private int bufferOffset;

    // The transform to which data will be provided to be encoded or decoded.
    private ContentDecoder transform;

    // End of stream has been reached.
    private boolean finished;

    // Length of the stream.
    private long cachedLength;

    private boolean leaveOpen;

    // Current position in the stream.
    private long position;

    // Underlying stream for reading or writing.
    private Stream baseStream;

    public TransformStream(Stream stream, ContentDecoder transform, byte mode)
    {
        if (stream == null)
        {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (transform == null)
        {
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (mode == 0)
        {
            if (!stream.canRead())
            {
                throw new NotSupportedException();
            }
        }
        else if (!stream.canWrite())
        {
            throw new NotSupportedException();
        }

        this.baseStream = stream;
        this.transform = transform;
        this.mode = mode;
        this.leaveOpen = true;
        this.cachedLength = Long.MAX_VALUE;
        this.buffer = new byte[4096];
    }

    private void checkNotDisposed() 
    {
        if (!isOpen())
        	throw new ObjectDisposedException(zbnx.a(new byte[]{}));
    }

    @Override
    public final Stream getStream()
    {
        checkNotDisposed();

        if (1 == mode)
        {
            throw new NotSupportedException();
        }

        StreamProvider provider = ObjectConverter.convert(baseStream, StreamProvider.class);
        if (provider == null && baseStream.canSeek())
        {
            baseStream = new ReadOnlyStreamView(baseStream, leaveOpen);
            leaveOpen = true;
            provider = ObjectConverter.convert(baseStream, StreamProvider.class);
        }

        if (provider == null)
        {
            throw new NotSupportedException();
        }

        TransformStream newStream = (TransformStream)cloneObject();
        newStream.buffer = ObjectConverter.convert(Array.boxing(buffer).deepClone(), byte[].class);
        newStream.baseStream = provider.getStream();
        newStream.transform = transform.copy();
        return newStream;
    }

    /// Closes the current stream and releases any 
    /// resources (such as sockets and file handles) associated with the current stream. 
    @Override
    public final void close() 
    {
        if (isOpen())
        {
            if (canWrite())
            {
                flushTransform(true);
            }
            baseStream = null;
            transform.dispose();
            transform = null;
            super.close();
        }
    }

    /// Releases the unmanaged resources used by the Stream and optionally releases the managed resources.
    @Override
    protected void dispose(boolean disposing) 
    {
        if (disposing)
        {
            if (baseStream != null)
            {
                baseStream.dispose();
            }

            if (transform != null)
            {
                transform.dispose();
            }
        }

        baseStream = null;
        transform = null;
        super.dispose(disposing);
    }

    /// Flushes all buffered data to the base stream.
    @Override
    public final void flush()
    {
        checkNotDisposed();

        if (!canWrite())
            throw new NotSupportedException();
        
        flushTransform(true);
        baseStream.flush();
    }

    private void flushTransform(boolean p_flush)
    {
        int lastWritten;
        DecodeResult result = new DecodeResult();
        do
        {
            transform.decode(null, 0, 0, buffer, 0, buffer.length, p_flush, result);
            baseStream.write(buffer, 0, result.getBytesWritten());

            lastWritten = result.getBytesWritten();
        } while (0 < lastWritten && !result.isComplete());
    }

    /// Reads a block of bytes from the current stream, decode them, 
    /// and writes the resulting bytes into the buffer.
    @Override
    public final int read(byte[] buffer, int offset, int count)
    {
        checkNotDisposed();

        if (!canRead())
            throw new NotSupportedException();

        if (buffer == null)
            throw new ArgumentNullException(zbnx.a(new byte[]{}));

        if (offset + count > buffer.length)
            throw new ArgumentOutOfRangeException();

        if (0 > offset || 0 > count)
            throw new ArgumentOutOfRangeException(0 > offset ? zbnx.a(new byte[]{}) : zbnx.a(new byte[]{}));

        int decodedCount = 0;
        while (!finished && 0 != count)
        {
            DecodeResult result = new DecodeResult();
            if (0 == bufferLength)
            {
                bufferOffset = 0;
                bufferLength = baseStream.read(this.buffer, 0, 4096);
            }

            transform.decode(this.buffer, bufferOffset, bufferLength, buffer, offset, count, 0 == bufferLength, result);
            if (0 == bufferLength && result.isComplete())
            {
                finished = true;
            }
            count -= result.getBytesWritten();
            offset += result.getBytesWritten();
            decodedCount += result.getBytesWritten();

            position += result.getBytesWritten();

            bufferOffset += result.getBytesRead();
            bufferLength -= result.getBytesRead();
        }

        return decodedCount;
    }

    /// Sets the position within the current stream. 
    @Override
    public final long seek(long seekOffset, int origin)
    {
        checkNotDisposed();

        if (!canSeek())
            throw new NotSupportedException();

        if (origin == 1)
        {
            seekOffset += position;
        }
        else if (origin == 2)
        {
            if (Long.MAX_VALUE == cachedLength && 0 == seekOffset)
            {
                seekOffset = Long.MAX_VALUE;
            }
            else
            {
                seekOffset += getLength();
            }
        }

        if (0 > seekOffset)
            throw new ArgumentOutOfRangeException(zbnx.a(new byte[]{}));

        // First if we are seeking backwards, reset stream to zero since we don't know what will be backwards in decoding process
        if (seekOffset < position)
        {
            bufferLength = bufferOffset = 0;
            finished = false;

            transform.reset();
            baseStream.seek(0L, 0);
            position = 0;
        }

        // If we need to (or just reset position), seek forward
        if (seekOffset > position)
        {
            long bytesToSeek = seekOffset - position;

            byte[] tempBuffer = new byte[4096];
            while (0 < bytesToSeek)
            {
                int numBytesRead = read(tempBuffer, 0, (int)MathUtil.min(bytesToSeek, 4096L));
                if (0 == numBytesRead)
                {
                    // No more bytes to read; the end of the stream has been found.
                    if (Long.MAX_VALUE == cachedLength)
                    {
                        cachedLength = position;
                    }
                    seekOffset = position;
                    break;
                }
                bytesToSeek -= numBytesRead;
            }
        }

        return seekOffset;
    }

    /// Sets the length of the current stream.
    @Override
    public final void setLength(long length)
    {
        checkNotDisposed();

        throw new NotSupportedException();
    }

    /// Writes a block of bytes to the stream and
    /// encodes these bytes to the underlying stream.
    @Override
    public final void write(byte[] buffer, int offset, int count)
    {
        checkNotDisposed();

        if (!canWrite())
            throw new NotSupportedException();

        if (buffer == null)
            throw new ArgumentNullException(zbnx.a(new byte[]{}));

        if (count + offset > buffer.length)
            throw new ArgumentException();

        if (0 > offset || 0 > count)
            throw new ArgumentOutOfRangeException(0 > offset ? zbnx.a(new byte[]{}) : zbnx.a(new byte[]{}));

        DecodeResult result;
        while (0 != count)
        {
            result = new DecodeResult();
            transform.decode(buffer, offset, count, this.buffer, 0, this.buffer.length, false, result);
            count -= result.getBytesRead();
            offset += result.getBytesRead();

            position += result.getBytesRead();

            baseStream.write(this.buffer, 0, result.getBytesWritten());
        }
    }

    /// Gets a value indicating whether the current stream 
    /// supports reading.
    @Override
    public final boolean canRead()
    {
        return mode == 0 && isOpen();
    }

    /// Gets a value indicating whether the current stream supports 
    /// seeking.
    @Override
    public final boolean canSeek()
    {
        return mode == 0 && isOpen() && baseStream.canSeek();
    }

    /// Gets a value indicating whether the current stream supports writing.
    @Override
    public final boolean canWrite()
    {
        return 1 == mode && isOpen();
    }

    private boolean isOpen() 
    { 
        return null != baseStream; 
    }

    /// Gets the length in bytes of the stream.
    @Override
    public final long getLength()
    {
        checkNotDisposed();

        if (mode != 0)
        {
            return position;
        }

        if (Long.MAX_VALUE == cachedLength)
        {
            Stream thempStream = getStream();
            long count = position;
            byte[] temp = new byte[4096];
            long read;

            // Read rest of the stream.
            do
            {
                read = thempStream.read(temp, 0, 4096);
                count += read;
            } while (read > 0L);

            cachedLength = count;
        }

        return cachedLength;
    }

    /// Gets or sets the position within the current stream.
    @Override
    public final long getPosition() 
    {
        checkNotDisposed();

        return position; 
    }
    @Override
    public final void setPosition(long value) 
    {
        checkNotDisposed();

        seek(position = value, 0);
    }

    protected Object cloneObject()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }   
    }
}
