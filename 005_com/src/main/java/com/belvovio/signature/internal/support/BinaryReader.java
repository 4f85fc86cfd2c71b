/*
 * Wraps a platform binary reader over a RandomAccessStream and reverses the byte order of each
 * multi-byte value it returns, using EndianConverter. Single bytes and byte arrays pass through
 * unchanged.
 */
package com.belvovio.signature.internal.support;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class BinaryReader {
    /**
     * Every read goes through this one inner reader, so all methods share and advance the same
     * stream position.
     */
    private com.belvovio.signature.internal.core.platform.shared.impl.io.BinaryReader reader;

    private BinaryReader() {
    }

    public BinaryReader(RandomAccessStream _innerStream) {
        this.reader = new com.belvovio.signature.internal.core.platform.shared.impl.io.BinaryReader(_innerStream);
    }

    public final RandomAccessStream getStream() {
        return this.reader.getBaseStream();
    }

    public final int readInt32() {
        // The value is read whole and then byte-swapped, so the bytes 12 34 56 78 come back in
        // reversed order.
        int result = EndianConverter.swap32(this.reader.readInt32());
        return result;
    }

    public final long readInt64() {
        long result = EndianConverter.swap32Long(this.reader.readUInt32());
        return result;

    }

    public final short readInt16() {
        short result = EndianConverter.swap16Short(this.reader.readInt16());
        return result;
    }

    public final int readUInt32() {
        int result = EndianConverter.swap16(this.reader.readUInt16());
        return result;
    }

    public final byte readByte() {
        byte result = this.reader.readByte();
        return result;
    }

    public final byte[] readBytes(int count) {
        byte[] result = this.reader.readBytes(count);
        return result;
    }

    public final char[] readChars(int count) {
        char[] result;

        // Each char takes exactly one byte, so count chars consume count bytes, with no multi-byte
        // decoding.
        result = new char[count];

        for (int i = 0; i < result.length; ++i) {
            result[i] = (char) (this.reader.readByte() & 255);
        }

        return result;
    }
}
