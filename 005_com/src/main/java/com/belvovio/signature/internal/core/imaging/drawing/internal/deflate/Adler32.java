/*
 * Computes the Adler-32 checksum incrementally: the caller passes the running value (1 to begin)
 * with a byte range given by start and offset, and gets the updated value back. The value packs
 * two 16-bit sums, each reduced modulo 65521 after every chunk of input.
 */
package com.belvovio.signature.internal.core.imaging.drawing.internal.deflate;

public class Adler32
{
    // Updates an Adler-32 checksum with the given bytes; a null buffer yields the initial value 1
    public static long update(long adler, byte[] buffer, int start, int offset)
    {
        if (buffer == null)
        {
            return 1;
        }

        // The low half is the running byte sum s1, and the high half is s2, the sum of every s1
        // value so far.
        long s1 = adler & 0xffff;
        long s2 = (adler >> 16) & 0xffff;
        long n;

        while (offset > 0)
        {
            // Chunks of at most 5552 bytes are the standard bound that keeps the unreduced sums
            // within 32 bits before the modulo below.
            n = offset < 5552 ? offset : 5552;
            offset -= n;
            // Unrolled to 16 bytes per pass; masking with 0xff reads each byte as unsigned 0..255.
            while (n >= 16)
            {
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                s1 = s1 + (((long) buffer[start++]) & 0xff);
                s2 = s2 + s1;
                n -= 16;
            }
            // Handles the 0 to 15 bytes left in this chunk.
            if (n != 0)
            {
                do
                {
                    s1 = s1 + (((long) buffer[start++]) & 0xff);
                    s2 = s2 + s1;
                } while (--n != 0);
            }
            s1 %= 65521;
            s2 %= 65521;
        }

        // Example: starting from 1, the single byte 97 gives s1 = 98 and s2 = 98, so the result is
        // 0x00620062.
        return (s2 << 16) | s1;
    }
}
