/*
 * The narrow-width entry points zero-extend their argument, delegate to the masked helpers and
 * narrow the result back.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

// Byte order reversal for 32-bit and 16-bit values
public class ByteOrderUtils {
    public static int reverseInt32(int val) {
        return ((int) ByteOrderUtils.reverseInt64((long) val & 0xFFFFFFFFL));
    }

    public static long reverseInt64(long val) {
        // Works on the low 32 bits only: 0x11223344 becomes 0x44332211, and the result never
        // exceeds 0xFFFFFFFF.
        return ((((val & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL) << 24) | (((val & 0xFFFFFFFFL & 0xFF00L & 0xFFFFFFFFL) << 8)) | (((val & 0xFFFFFFFFL & 0xFF0000L & 0xFFFFFFFFL) >> 8)) | (((val & 0xFF000000L & 0xFFFFFFFFL) >> 24))) & 0xFFFFFFFFL);
    }

    public static short reverseInt16(short val) {
        return ((short) ByteOrderUtils.reverseUInt16((int) val & 0xFFFF));
    }
    public static int reverseUInt16(int val) {
        // Swaps the two low bytes, so 0x1234 becomes 0x3412.
        return ((((((val & 0xFFFF & 0xFF) << 8) | (((val & 0xFFFF & 0xFF00) >> 8)))) & 0xFFFF));
    }
}
