/*
 * Computes an Adler-32 value over a byte range, continuing from a previous value so data can be
 * fed in pieces.
 */
package com.belvovio.signature.internal.c.a.s.i.compression;

// Adler-32 checksum.
final class AssignmentList {
    /**
     * s1 comes from the low 16 bits of initialCrc and s2 from the next 16. Starting from 1, the
     * byte 97 makes s1 98 and s2 98, giving (98 << 16) | 98.
     */
    public static long update(long initialCrc, byte[] buf, int offset, int length) {
        // A null buffer gives 1, the starting value, and initialCrc is ignored.
        if (buf == null) {
            return 1L;
        }

        int n;
        long s1 = initialCrc & 0xffff;
        long s2 = (initialCrc >> 16) & 0xffff;
        while (length > 0) {
            // Chunks of at most 5552 bytes, the zlib bound, let the modulo run once per chunk
            // instead of once per byte.
            n = length < 5552 ? length : 5552;
            length -= n;
            while (n >= 16) {
                s1 += buf[offset++] & 0xff;
                s2 += s1;
                s1 += buf[offset++] & 0xff;
                s2 += s1;
                s1 += buf[offset++] & 0xff;
                s2 += s1;
                s1 += buf[offset++] & 0xff;
                s2 += s1;

                s1 += buf[offset++] & 0xff;
                s2 += s1;
                s1 += buf[offset++] & 0xff;
                s2 += s1;
                s1 += buf[offset++] & 0xff;
                s2 += s1;
                s1 += buf[offset++] & 0xff;
                s2 += s1;

                s1 += buf[offset++] & 0xff;
                s2 += s1;
                s1 += buf[offset++] & 0xff;
                s2 += s1;
                s1 += buf[offset++] & 0xff;
                s2 += s1;
                s1 += buf[offset++] & 0xff;
                s2 += s1;

                s1 += buf[offset++] & 0xff;
                s2 += s1;
                s1 += buf[offset++] & 0xff;
                s2 += s1;
                s1 += buf[offset++] & 0xff;
                s2 += s1;
                s1 += buf[offset++] & 0xff;
                s2 += s1;
                n -= 16;
            }
            if (n != 0) {
                do {
                    s1 += buf[offset++] & 0xff;
                    s2 += s1;
                } while (--n != 0);
            }
            // 65521 is the largest prime below 65536.
            s1 %= 65521L;
            s2 %= 65521L;
        }
        return ((s2 << 16) | s1) & 0xffffffff;
    }
}
