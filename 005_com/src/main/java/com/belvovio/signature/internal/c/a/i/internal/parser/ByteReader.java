/*
 * Walks a byte array through one forward-only cursor that starts at zero. Each read checks the
 * cursor first and throws OutOfRangeException at or past the end. peekByte leaves the cursor in
 * place, readByte and readChar advance it by one, and readChars advances it by the requested
 * count.
 */
package com.belvovio.signature.internal.c.a.i.internal.parser;

import com.belvovio.signature.internal.shared.platform.runtime.internal.Exceptions.OutOfRangeException;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.shared.platform.runtime.internal.lang.StringHelper;
import com.belvovio.signature.internal.shared.platform.runtime.internal.operators.TypeHelper;

public class ByteReader {
    private byte[] data;
    private long position = 0;

    public ByteReader(byte[] data) {
        this.data = data;
        this.position = 0;
    }

    public long remaining() {
        return data.length - position;
    }

    public boolean hasRemaining() {
        return remaining() > 0;
    }

    /**
     * Masks the byte to 0..255, so a stored 0xFF reads as 255, not -1.
     */
    public int peekByte() {
        checkPosition();
        return data[(int) position] & 0xFF;
    }

    public byte readByte() {
        checkPosition();
        return data[(int) (position++)];
    }

    public char readChar() {
        checkPosition();
        return BooleanUtil.toChar(Byte.valueOf(data[(int) (position++)]));
    }

    public char[] readChars(int length) {
        checkPosition();

        // Checked before anything is copied, so a request longer than what is left throws and
        // leaves the position unchanged.
        if (length > remaining()) {
            throw new OutOfRangeException(StringHelper.format("Can not take {0} bytes from source", new Object[]{TypeHelper.box(Integer.valueOf(length))}));
        }

        char[] result = new char[length];

        int src = (int) position;
        int dst = 0;
        // From position 3 with length 4, this copies data[3] through data[6] into result[0..3],
        // and position then becomes 7.
        for (int toCopy = (int) (position + length); src < toCopy; src++, dst++) {
            result[dst] = (char) data[src];
        }
        position += length;

        return result;
    }

    private void checkPosition() {
        if (position < 0 || position >= data.length) {
            throw new OutOfRangeException("Can not peek data. Out of bounds");
        }
    }
}
