package com.aspose.tasks.private_.compression;

final class Adler32
{
	private static final int BASE = 65521; // largest prime number smaller than 65536
	private static final int NMAX = 5552;// NMAX is the largest n such that 255n(n+1)/2 + (n+1)(BASE-1) <= 2^32-1

    /** 
     * Calculates the Adler-32 checksum of the byte sequence specified by adler, buf, off, and len.
     * 
     * @param adler An initial sum of a previous computation
     * @param buf the buffer over which the checksum is computed.
     * @param off index of the first byte in the buffer for checksum calculation.
     * @param len the number of bytes to be included in the checksum computation.
     * 
     * @return The updated checksum.
     */
    public static long update(long adler, byte[] buf, int off, int len)
    {
        // A null buffer returns 1, the starting Adler-32 value, whatever adler was.
        if (buf == null)
        {
            return 1L;
        }

        // adler packs s2 in its high 16 bits and s1 in its low 16 bits.
        long s1 = adler & 0xffff;// s1 is the sum of bytes mod BASE
        long s2 = (adler >> 16) & 0xffff;// s2 is the sum of all intermediate s1 values mod BASE
        int k;
        int i = off;
        int n = len;

        while (n > 0)
        {
            // Sums are reduced only after each run of at most NMAX bytes. That bound keeps s2
            // within 32 bits between reductions.
            k = n < NMAX ? n : NMAX;
            n -= k;
            while (k >= 16)
            {// unrolled: 16 bytes per iteration
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                s1 += (buf[i++] & 0xff);
                s2 += s1;
                k -= 16;
            }
            if (k != 0)
            {
                do
                {
                    s1 += (buf[i++] & 0xff);
                    s2 += s1;
                }
                while (--k != 0);
            }
            s1 %= BASE;
            s2 %= BASE;
        }

        // A zero or negative len skips the loop and returns the low 32 bits of adler unchanged.
        // Starting from 1, the single byte 97 gives s1 = 98 and s2 = 98, so the result is
        // 0x00620062.
        return ((s2 << 16) | s1) & 0xFFFFFFFFL;
    }
}
