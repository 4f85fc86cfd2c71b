package com.belvovio.signature.internal.content.writer;

public class ByteSwapper
{
    // Reverses the byte order of the low 32 bits; higher bits are dropped.
    public static long reverseLong(long value)
    {
        // Example: 0x11223344 becomes 0x44332211.
        return (long)(((value & 0xff) << 24) | ((value & 0xff00) << 8) | (value & 0xff0000) >> 8 | (value & 0xff000000L) >> 24);
    }

    public static short reverseShort(short value)
    {
        // Sign extension from the cast is discarded, so 0x8001 becomes 0x0180.
        return (short)(reverseInt((int)value) & 0x0000FFFF);
    }

    // Swaps the two bytes of the low 16 bits; higher bits are dropped.
    public static int reverseInt(int value)
    {
        return ((value & 0xff) << 8) | ((value & 0xff00) >> 8);
    }
}
