/*
 * Adapts a ByteStream to ImageSource. Each call goes either to the fallback source, when one is
 * set, or to the wrapped stream. The stream's length is also read once at construction into a
 * field.
 */
package com.belvovio.signature.internal.c.a.i.internal.source;

import com.belvovio.signature.internal.system.io.ByteStream;

import java.util.Arrays;

public class StreamSource extends ImageSource {
    private ByteStream stream;
    private long length;

    public StreamSource(ByteStream s) {
        stream = s;
        length = stream.getLength();
    }

    @Override
    public int read(byte[][] buffer, long offset, long count) {
        if (fallback != null) {
            return fallback.read(buffer, offset, count);
        }
        // The byte count is offset multiplied by count. For example, 4 and 3 give 12 bytes, read
        // into buffer[0] starting at the stream's current position.
        long size = offset * count;
        // A missing array is allocated at that size. An existing one is resized with
        // Arrays.copyOf, which keeps its leading bytes up to the new size, and the stream then
        // writes over them from index 0.
        if (buffer[0] == null) buffer[0] = new byte[(int) size];
        else
            buffer[0] = Arrays.copyOf(buffer[0], (int) size);
        stream.read(buffer[0], 0, (int) size);
        return (int) size;
    }

    @Override
    public int seek(long offset, long origin) {
        if (fallback != null) {
            return fallback.seek(offset, origin);
        }
        // The origin is narrowed to int for the stream, and the stream's long result is narrowed
        // to int for the caller.
        return (int) stream.seek(offset, (int) origin);
    }

    @Override
    public long getPosition() {
        if (fallback != null) {
            return fallback.getPosition();
        }
        return stream.getPosition();
    }

    @Override
    public long getLength() {
        // This asks the wrapped stream for its length on every call, whether or not a fallback is
        // set.
        return stream.getLength();
    }

    @Override
    public int readByte() {
        if (fallback != null) {
            return fallback.readByte();
        }
        return stream.readByte();
    }

    // Returns true while the stream position is before its end.
    @Override
    public boolean isAtEnd() {

        if (fallback != null) {
            return fallback.isAtEnd();
        }
        return stream.getPosition() < stream.getLength();
    }
}
