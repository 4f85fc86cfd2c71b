/*
 * Buffers bytes from an OffsetStream in 4096-byte chunks and serves big-endian 16-bit values,
 * single bytes, byte runs and JPEG markers from them. The segment array holds the current chunk:
 * offset is the read index into it and available is how many bytes remain after that index. Each
 * read consumes bytes and calls ensureAvailable, which refills through fillBuffer when the chunk
 * is used up. basePosition is the stream position where the current chunk starts. fillBuffer
 * advances basePosition and reads the next chunk while holding the stream's sync root, and rewind
 * sends everything back to the start of the stream.
 */
package com.belvovio.signature.internal.imaging.internal.rendering;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.core.api.imaging.internal.codec.JpegMarkerType;
import com.belvovio.signature.internal.core.api.imaging.internal.nodes.NodeContainer;
import com.belvovio.signature.internal.core.api.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.runtime.system.EnumBase;

public class JpegBitReader implements NodeContainer
{
    private byte[] buffer;
    private byte[] segment;
    /**
     * Shared with other code; every position change here happens under the stream's own sync root.
     */
    public final OffsetStream stream;
    private byte prevByte;
    private byte lastByte;
    private int offset;
    protected int available;
    /**
     * A marker byte that readMarker returns once, before it reads any stream data; zero means none
     * is pending.
     */
    private int pushback;
    private int basePosition = 0;
    private int startPosition = 0;
    /**
     * Length of the chunk last read, so that the next fillBuffer can step basePosition past it.
     */
    private int bytesInBuffer = 0;
    private final Object syncRoot = new Object();

    public JpegBitReader(OffsetStream stream)
    {
        synchronized (stream.getSyncRoot())
        {
            this.stream = stream;
            basePosition = (int) stream.getPosition();
            startPosition = basePosition;
        }

        prevByte = 0;
        lastByte = 0;
        buffer = new byte[4096];
    }

    @Override
    public Object getSyncRoot()
    {
        return syncRoot;
    }

    public int getBytePosition()
    {
        return offset + basePosition;
    }

    public int getPushback()
    {
        return pushback;
    }

    public void setPushback(int value)
    {
        pushback = value;
    }

    /**
     * When count is larger than what is buffered, whole chunks are consumed until the remainder
     * fits in the current one. If the stream runs out first, the method returns with available at
     * 0. A count of zero or less skips the loop and is applied to offset and available directly.
     */
    public void skipBytes(int count)
    {
        if (count > 0)
        {
            while ((count > available))
            {
                // Example: with 10 bytes left and count 5000, count drops to 4990, and after a
                // 4096-byte refill it drops to 894, which fits in the next chunk.
                count -= available;
                if (!fillBuffer())
                {
                    return;
                }

            }

        }

        offset += count;
        available -= count;
    }

    public boolean ensureAvailable()
    {
        return (available != 0) || fillBuffer();
    }

    public boolean fillBuffer()
    {
        synchronized (stream.getSyncRoot())
        {
            // The first call after construction or rewind has bytesInBuffer 0, so it reads from
            // startPosition. Later calls move on past the previous chunk so that reads stay
            // contiguous.
            basePosition += bytesInBuffer;
            stream.setPosition(basePosition);

            long currentPosition = stream.getPosition();
            bytesInBuffer = stream.read(buffer, 0, 4096);
            // Puts the stream back at the chunk start, because the read moved it forward and other
            // users share the stream.
            stream.setPosition(currentPosition);
        }

        // A result of zero or less marks the end of the stream. segment keeps its old reference,
        // but available 0 stops any reads from it.
        if (bytesInBuffer <= 0)
        {
            available = 0;
            return false;
        }

        setBuffer(buffer, bytesInBuffer);
        return true;
    }

    protected void setBuffer(byte[] buffer, int available)
    {
        this.segment = buffer;
        this.available = available;
        offset = 0;
    }

    /**
     * Big-endian: the first byte is the high one, so bytes 0x01 0x02 give 258. If the second byte
     * is missing, the method returns false and data holds only the shifted high byte.
     */
    public boolean readUInt16(int[] data)
    {
        if (!ensureAvailable())
        {
            data[0] = 0;
            return false;
        }

        available--;
        data[0] = (int) ((segment[offset] & 0xff) << 8);
        offset++;
        if (!ensureAvailable())
        {
            return false;
        }

        available--;
        data[0] += (int) (segment[offset] & 0xff);
        offset++;
        return true;
    }

    public boolean readByte(int[] data)
    {
        if (!ensureAvailable())
        {
            data[0] = 0;
            return false;
        }

        available--;
        data[0] = (int) (segment[offset] & 0xff);
        offset++;
        return true;
    }

    /**
     * Copies at most what remains of the current chunk and never refills, so it can return fewer
     * than cnt bytes, or 0 when the chunk is empty. The parameter offset shadows the field, which
     * is why the field is written as this.offset.
     */
    public int readBytes(byte[] buffer, int offset, int cnt)
    {
        int n = cnt;
        if (n > available)
        {
            n = available;
        }

        if (n == 0)
        {
            return 0;
        }

        System.arraycopy(segment, this.offset, buffer, offset, n);
        this.offset += n;
        available -= n;
        return n;
    }

    public byte readMarker()
    {
        if (pushback != 0)
        {
            byte m = (byte) pushback;
            pushback = 0;
            return m;
        }

        // When no data is left, the value -39 is returned before any byte is read.
        if (!ensureAvailable())
        {
            return -39;
        }

        int[] holder = new int[1];
        boolean b = !readByte(holder);
        int c = holder[0];
        if (b)
        {
            // Every read failure returns 1, and so does a code that JpegMarkerType does not
            // define.
            return 1;
        }

        // skip everything up to the 0xFF prefix
        while ((c != 255))
        {
            int[] skipHolder = new int[1];
            b = !readByte(skipHolder);
            c = skipHolder[0];
            if (b)
            {
                return 1;
            }

        }

        // skip fill bytes
        do
        {
            int[] markerHolder = new int[1];
            b = !readByte(markerHolder);
            c = markerHolder[0];
            if (b)
            {
                return 1;
            }

        }
        while ((c == 255));

        // Example: for bytes 0x12 0xFF 0xFF 0xD8, the first loop skips 0x12 and the second skips
        // the extra 0xFF. The method then returns (byte) 0xD8, but only if JpegMarkerType defines
        // that value.
        if (EnumBase.isDefined(TypeHelper.typeOf(JpegMarkerType.class),
                TypeHelper.boxValue(Byte.valueOf((byte) c))))
        {
            return (byte) c;
        }

        return 1;
    }

    /**
     * Resetting bytesInBuffer to 0 makes the next fillBuffer read from the new start instead of
     * advancing. setBuffer(null, 0) empties the chunk, so the next read refills it through
     * ensureAvailable.
     */
    public void rewind()
    {
        synchronized (stream.getSyncRoot())
        {
            this.stream.seekBegin();
            this.startPosition = (int) this.stream.getPosition();
            this.basePosition = startPosition;
            bytesInBuffer = 0;
        }
        available = 0;
        offset = 0;
        setBuffer(null, 0);
    }
}
