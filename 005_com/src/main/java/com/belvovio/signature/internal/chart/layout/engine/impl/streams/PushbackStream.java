package com.belvovio.signature.internal.chart.layout.engine.impl.streams;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.layout.engine.impl.wrappers.StreamWrapper;
import com.belvovio.signature.internal.chart.layout.engine.impl.types.TypeHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * A stream that allows a byte to be pushed back to the stream after reading it.
 */
public class PushbackStream extends StreamWrapper {
    /**
     * -1 means nothing is pushed back; otherwise this holds a byte value from 0 to 255.
     */
    private int pushedByte;

    /**
     * Creates a new PushbackStream instance.
     *
     * @param baseStream The base stream to wrap.
     */
    public PushbackStream(RandomAccessStream baseStream) {
        super(baseStream);
        pushedByte = -1;
    }

    /**
     * Reads a byte from the stream. First checks if
     * a pushback has been done, and returns that
     * byte first. If not, it reads it from the base stream
     *
     * @return The byte read from the stream.
     */
    @Override
    public int readByte() {
        // A pending byte is returned once and cleared before the base stream is read again.
        if (pushedByte != -1) {
            int result = pushedByte;
            pushedByte = -1;
            return result;
        }

        return super.readByte();
    }

    /**
     * Reads a sequence of bytes from the stream.
     *
     * @param buffer A buffer to store the bytes in.
     * @param offset The offset to start at in the buffer.
     * @param count  The number of bytes to read.
     * @return The number of bytes read
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        // With a byte pending, exactly one byte is returned even if count is larger, so callers
        // must loop for the rest. With count 0 the pending byte stays.
        if (pushedByte != -1 && count > 0) {
            buffer[offset] = TypeHelper.toByte(pushedByte, 9);
            pushedByte = -1;
            return 1;
        }

        return super.read(buffer, offset, count);
    }

    /**
     * Pushes a byte back onto the stream.
     *
     * @param byteToPush Byte to push.
     */
    public void pushBack(int byteToPush) {
        // Only one byte of lookahead is kept; a second push before a read throws.
        if (pushedByte != -1)
            throw new InvalidOperationException2("Can only push back one byte");

        // Masking keeps the value in 0 to 255 so it never equals the -1 empty marker. Pushing -1
        // stores 255.
        pushedByte = byteToPush & 0xFF;
    }
}
