/*
 * Exposes a ChunkedByteList as a seekable RandomAccessStream. Reads use the stream's own position:
 * they find the chunk as position / chunkSize and the offset as position % chunkSize, copy
 * straight out of the list's chunk arrays, and then advance the position. Writes are handed to the
 * list, which appends at its end. Disposal drops the list reference, after which every member that
 * calls ensureNotDisposed throws ObjectDisposedException.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.animation.exceptions.ObjectDisposedException;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.ArrayCopier;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class ChunkedByteStream extends RandomAccessStream
{
    private ChunkedByteList buffer;
    /**
     * Next read offset. setPosition keeps it between 0 and getLength.
     */
    private long position;

    public ChunkedByteStream(byte[] buffer)
    {
        this.buffer = new ChunkedByteList(buffer);
    }

    /**
     * No data is held outside the chunks, so there is nothing to flush.
     */
    @Override
    public void flush()
    {
    }

    @Override
    public int readByte()
    {
        // At the end of the data this throws InvalidOperationException2 instead of returning -1.
        if (getPosition() >= getLength())
        {
            throw new InvalidOperationException2();
        }

        // Masking with 0xFF returns the byte as a value from 0 to 255, so a stored byte of -1
        // reads as 255.
        int b = ((byte[]) buffer.getChunks()
                .get_Item((int) (getPosition() / getChunkSize())))[(int) (getPosition() % getChunkSize())] & 0xFF;
        setPosition(getPosition() + 1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        if (buffer == null)
        {
            throw new ArgumentNullException2("buffer");
        }

        if (offset < 0)
        {
            throw new ArgumentException2("offset");
        }

        if (count < 0)
        {
            throw new ArgumentException2("count");
        }

        if (buffer.length - offset < count)
        {
            throw new ArgumentException2("count");
        }

        // The argument checks run before the disposed check, so bad arguments are reported even on
        // a disposed stream.
        ensureNotDisposed();

        int chunkIndex = (int) (getPosition() / getChunkSize());
        // Once appendByte has filled the last chunk, a position at the end points to a chunk that
        // is not allocated yet. Returning 0 here avoids indexing past the chunk list.
        if (chunkIndex == this.buffer.getChunks().size())
            return 0;

        int chunkOffset = (int) (getPosition() % getChunkSize());

        // Limits the request to the bytes left. For example, length 100, position 90 and count 50
        // read 10 bytes.
        int bytesRead = (int) MathUtils.minLong(count, getLength() - getPosition());
        if (bytesRead == 0)
            return 0;

        int[] chunkIndexRef = new int[]{chunkIndex};
        // Example: at position 83990, reading 20 bytes copies 10 from the end of chunk 0 and 10
        // from the start of chunk 1.
        int copied = copyChunks(buffer, bytesRead, chunkOffset, offset, chunkIndexRef);

        // The position advances by the number of bytes actually copied.
        setPosition(getPosition() + copied);
        return copied;
    }

    /**
     * Copies chunk bytes into bufferN starting at chunk chunkIndex[0] and offset chunkOffset,
     * crossing chunk boundaries. It returns the count copied and leaves the last chunk visited in
     * chunkIndex[0].
     */
    private int copyChunks(byte[] bufferN, int bytesToRead, int chunkOffset, int arrayOffset, int[] chunkIndex)
    {
        int bytesRead = 0;
        int bytesToCopy;
        do
        {
            bytesToCopy = MathUtils.minInt(bytesToRead, getChunkSize() - chunkOffset);
            ArrayCopier.copy(SystemArray.wrap(buffer.getChunks().get_Item(chunkIndex[0])), chunkOffset, SystemArray.wrap(bufferN), arrayOffset,
                    bytesToCopy);
            arrayOffset += bytesToCopy;
            bytesToRead -= bytesToCopy;
            bytesRead += bytesToCopy;
            if (chunkOffset + bytesToCopy == getChunkSize())
            {
                // Stops after copying up to the end of the last chunk rather than stepping into a
                // chunk that does not exist.
                if (chunkIndex[0] == buffer.getChunks().size() - 1)
                    return bytesRead;
                ++chunkIndex[0];
                chunkOffset = 0;
            }
            else
                chunkOffset += bytesToCopy;
        }
        while (bytesToRead > 0);

        return bytesRead;
    }

    @Override
    public long seek(long offset, int origin)
    {
        ensureNotDisposed();
        // Origin 0 seeks from the start, 1 from the current position and 2 from the end. Any other
        // value leaves the position unchanged and just returns it.
        switch (origin)
        {
            case 0:
                setPosition(offset);
                break;
            case 1:
                setPosition(getPosition() + offset);
                break;
            case 2:
                // Seeking past the end throws from setPosition, because seeking cannot grow the
                // stream.
                setPosition(getLength() + offset);
                break;
        }
        return getPosition();
    }

    @Override
    public void setLength(long value)
    {
        throw new NotImplementedException();
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        // The list appends the bytes after its current data and the stream position does not move.
        this.buffer.writeBytes(buffer, offset, count);
    }

    @Override
    public void writeByte(byte value)
    {
        ensureNotDisposed();
        // The byte is boxed to a Byte for appendByte.
        this.buffer.appendByte(value);
    }

    @Override
    public boolean canRead()
    {
        return true;
    }

    @Override
    public boolean canSeek()
    {
        return true;
    }

    @Override
    public boolean canWrite()
    {
        return true;
    }

    @Override
    public long getLength()
    {
        ensureNotDisposed();
        return this.buffer.getLength();
    }

    public final int getChunkSize()
    {
        return buffer.getChunkSize();
    }

    @Override
    public long getPosition()
    {
        ensureNotDisposed();
        return position;
    }

    @Override
    public void setPosition(long value)
    {
        ensureNotDisposed();
        // Both bounds throw ArgumentException2. A position equal to the length is allowed and
        // means the end of the data.
        if (value < 0)
        {
            throw new ArgumentException2("value");
        }
        if (value > getLength())
        {
            throw new ArgumentException2("value");
        }
        this.position = value;
    }

    @Override
    protected void dispose(boolean disposing)
    {
        // Setting the list reference to null is what ensureNotDisposed checks to detect a disposed
        // stream.
        if (buffer != null)
        {
            buffer = null;
        }
        super.dispose(disposing);
    }

    private void ensureNotDisposed()
    {
        if (buffer == null)
        {
            throw new ObjectDisposedException("Stream disposed");
        }
    }
}
