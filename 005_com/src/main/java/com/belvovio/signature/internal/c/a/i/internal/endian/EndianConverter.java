/*
 * Each method copies or produces the bytes of a value, reverses them in place, and hands them to
 * or returns them from ByteConverter, so that ByteConverter's own order is turned into big-endian
 * order and back.
 */
package com.belvovio.signature.internal.c.a.i.internal.endian;

import static com.belvovio.signature.internal.drawing.bridge.ArrayHelper.reverse;
import static com.belvovio.signature.internal.environment.ByteConverter.readInt;
import static com.belvovio.signature.internal.environment.ByteConverter.readShort;
import static com.belvovio.signature.internal.environment.ByteConverter.toBytes;
import static java.lang.System.arraycopy;

// Converts between big-endian byte order and the byte order used by ByteConverter.
public class EndianConverter {
    public static int readBigEndianInt(byte[] buffer, int offset) {
        // A scratch copy is reversed instead of the caller's buffer, which is left unchanged;
        // arraycopy throws IndexOutOfBoundsException when fewer than four bytes follow offset.
        byte[] copy = new byte[4];
        arraycopy(buffer, offset, copy, 0, 4);
        reverse(copy);
        return readInt(copy, 0);
    }

    public static short readBigEndianShort(byte[] buffer, int offset) {
        // Same copy-then-reverse approach as readBigEndianInt, over two bytes.
        byte[] copy = new byte[2];
        arraycopy(buffer, offset, copy, 0, 2);
        reverse(copy);
        return (short) readShort(copy, 0);
    }

    public static byte[] toBigEndianBytes(int value) {
        // The array from toBytes is reversed in place and that same array is returned to the
        // caller.
        byte[] bytes = toBytes(value);
        reverse(bytes);
        return bytes;
    }

    public static byte[] toBigEndianBytes(short value) {
        byte[] bytes = toBytes(value);
        reverse(bytes);
        return bytes;
    }
}
