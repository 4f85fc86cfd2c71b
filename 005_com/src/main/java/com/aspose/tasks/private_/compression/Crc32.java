/*
 * Computes a CRC-32 over byte ranges with a 256-entry lookup table built once when the class
 * loads, and keeps both the running value and the number of bytes fed in.
 */
package com.aspose.tasks.private_.compression;

import com.aspose.tasks.private_.errors2.ArgumentException2;

class Crc32
{
    private static final long[] CRC_TABLE = new long[256];// CRC lookup table

    private long crc;
    private long totalLength;

    static
    {
        // reflected CRC-32 polynomial (0xEDB88320)
        long seed = 3988292384L;
        long input;
        int bits;
        // Each entry is its byte value shifted through 8 rounds, with the polynomial xored in
        // whenever the low bit is set.
        for (long i = 0; i < 256L; i++)
        {
            input = i;
            for (bits = 8; bits > 0; bits--)
            {
                if ((input & 1L) == 1L)
                {
                    input = (input >> 1) ^ seed;
                }
                else
                {
                    input >>= 1;
                }
            }
            CRC_TABLE[(int)i] = input;
        }
    }

    public void update(byte[] data, int off, int length)
    {
        if (data == null)
        {
            throw new ArgumentException2("CompressorException: The data buffer must not be null.");
        }

        for (int i = 0; i < length; i++)
        {
            // The low 8 bits of the running value, xored with the byte, pick the table entry, and
            // the running value is then shifted right by 8.
            crc = (crc >> 8) ^ CRC_TABLE[(int)((data[off + i] & 0xff) ^ (crc & 0xffL))];
        }

        totalLength += length;
    }
}
