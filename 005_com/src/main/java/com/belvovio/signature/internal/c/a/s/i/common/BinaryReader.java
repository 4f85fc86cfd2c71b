/*
 * Wraps the io BinaryReader built over a RandomAccessStream. Each multi-byte value passes through
 * ByteOrderUtils before it is returned, while single bytes and byte arrays go straight through.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

// Reads big-endian values by reversing the byte order of the underlying reader's values
public class BinaryReader {

    /**
     * Leaves reader null, so any read on an instance made this way throws NullPointerException.
     */
    private BinaryReader() {
    }

    public BinaryReader(RandomAccessStream input) {
        this.reader = new com.belvovio.signature.internal.c.a.s.i.io.BinaryReader(input);
    }
    private com.belvovio.signature.internal.c.a.s.i.io.BinaryReader reader;

    public final RandomAccessStream getStream() {
        return this.reader.getBaseStream();
    }

    public final int readInt32() {
        // The underlying int has its four bytes swapped, so 0x04030201 is returned as 0x01020304.
        int n = this.reader.readInt32();
        return ByteOrderUtils.reverseInt32(n);
    }

    public final long readInt64() {
        long n = this.reader.readInt64();
        return ByteOrderUtils.reverseInt64(n);
    }

    public final short readInt16() {
        short n = this.reader.readInt16();
        return ByteOrderUtils.reverseInt16(n);
    }

    public final int readUInt16() {
        int n = this.reader.readUInt16();
        return ByteOrderUtils.reverseUInt16(n);
    }

    public final byte readByte() {
        return this.reader.readByte();
    }

    public final byte[] readBytes(int count) {
        return this.reader.readBytes(count);
    }

    /**
     * Reads one byte per char and zero-extends it, so byte 0xE9 becomes U+00E9; no multi-byte
     * decoding is done.
     */
    public final char[] readChars(int count) {
        char[] retval = new char[count];
        for (int i = 0; i < retval.length; ++i) {
            retval[i] = (char) (this.reader.readByte() & 255);
        }
        return retval;
    }
}
