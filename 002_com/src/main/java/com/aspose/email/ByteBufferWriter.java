/*
 * Appends bytes, single-byte characters and encoded strings to an array that starts at 256 bytes
 * by default and grows on demand. Each write method first asks ensureCapacity for the room it
 * needs, then copies in and advances count. Callers read the result through getBuffer and size
 * together, since the array is usually longer than the data.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.core.ArrayHelper;
import com.aspose.email.system.Array;

class ByteBufferWriter {
    private byte[] buffer;
    private int count;

    ByteBufferWriter() {
        this(256);
    }

    ByteBufferWriter(int initialCapacity) {
        this.buffer = new byte[initialCapacity];
    }

    /**
     * Grows to the larger of double the length or length plus the request: with 250 of 256 bytes
     * used and 10 more needed, the new array holds 512 bytes, and only count bytes are copied.
     */
    private void ensureCapacity(final int grow) {
        if (grow > this.buffer.length - this.count) {
            final byte[] newArray = new byte[(this.buffer.length * 2 > this.buffer.length + grow)
                    ? (this.buffer.length * 2) : (this.buffer.length + grow)];
            ArrayHelper.copy(Array.boxing(this.buffer), 0, Array.boxing(newArray), 0, this.count);
            this.buffer = newArray;
        }
    }

    /**
     * Only the low eight bits of the char are kept, so '€' (0x20AC) is stored as 0xAC;
     * writeStringRange truncates each character the same way.
     */
    final void writeChar(final char value) {
        writeByte((byte) value);
    }

    final void writeByte(final byte value) {
        ensureCapacity(1);
        this.buffer[count++] = value;
    }

    final void writeBytes(final byte[] value) {
        writeBytesRange(value, 0, value.length);
    }

    final void writeBytesRange(final byte[] value, final int offset, final int length) {
        ensureCapacity(length);
        ArrayHelper.copy(Array.boxing(value), offset, Array.boxing(this.buffer), count, length);
        this.count += length;
    }

    final void writeString(final String value) {
        writeStringRange(value, 0, value.length());
    }

    final void writeStringRange(final String value, final int offset, final int length) {
        ensureCapacity(length);

        for (int i = 0; i < length; ++i) {
            char c = value.charAt(offset + i);
            this.buffer[this.count + i] = (byte) c;
        }

        this.count += length;
    }

    final void writeEncodedString(final String value, final int offset, final TextEncoding encoding) {
        byte[] bytes = encoding.getBytes(value);
        ensureCapacity(bytes.length);

        for (int i = 0; i < bytes.length; ++i) {
            this.buffer[this.count + i] = bytes[i];
        }

        this.count += bytes.length;
    }

    final int size() {
        return this.count;
    }

    final byte[] getBuffer() {
        return this.buffer;
    }

    /**
     * A fresh zeroed array of the same length replaces the old one, so an array returned earlier
     * by getBuffer keeps its contents.
     */
    final void reset() {
        this.count = 0;
        this.buffer = this.buffer == null ? new byte[0] : new byte[this.buffer.length];
    }
}
