/*
 * Gives subclasses a fixed 64-byte header read plus little-endian integer decoding from a byte
 * array. readHeader does not throw on read failures; it reports them through
 * HeaderReadResult.error and still returns the buffer, so callers must check error before trusting
 * the bytes.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;

public abstract class HeaderReaderBase {

    protected HeaderReadResult readHeader(OffsetStream stream) {
        byte[] buffer = new byte[64];
        int readCount = 0;

        HeaderReadResult out = new HeaderReadResult();

        try {
            // A short read, such as a stream with fewer than 64 bytes left, is reported as an
            // error; the buffer still holds whatever was read, and the unread tail stays zero.
            readCount = stream.read(buffer, 0, buffer.length);
        } catch (Exception e) {
            out.error = new ImageTagException("Cannot read buffer. " + e.getMessage());
        }

        if (out.error == null && readCount != buffer.length) {

            out.error = new ImageTagException("Cannot read buffer.");
        }

        out.buffer = buffer;
        return out;
    }

    /**
     * Little-endian: the byte at offset is the low byte. Bytes 0x34, 0x12 give 0x1234, and results
     * from 0x8000 up turn negative through the short cast.
     */
    protected static short readShort(byte[] b, int offset) {
        return (short) (readUnsignedByte(b, offset++) | readUnsignedByte(b, offset) << 8);
    }

    /**
     * Little-endian 32-bit read of the four bytes starting at offset; a top byte of 0x80 or more
     * gives a negative int, e.g. FF FF FF FF gives -1.
     */
    protected static int readInt(byte[] b, int offset) {
        return readUnsignedByteAt(b, offset++)
                | readUnsignedByteAt(b, offset++) << 8
                | readUnsignedByteAt(b, offset++) << 16
                | readUnsignedByteAt(b, offset) << 24;
    }

    /**
     * Maps a signed Java byte to 0 to 255, e.g. -1 becomes 255.
     */
    private static int readUnsignedByte(byte[] b, int offset) {
        int out = b[offset];
        if (out < 0) {
            out += 256;
        }
        return out;
    }

    private static int readUnsignedByteAt(byte[] b, int offset) {
        int out = b[offset];
        if (out < 0) {
            out += 256;
        }
        return out;
    }

    protected class HeaderReadResult {
        public Exception error;
        public byte[] buffer;

        public HeaderReadResult() {}
    }
}
