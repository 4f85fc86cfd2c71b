/*
 * Reads bits 8 to 15 of an int, so highByte(0x4001) is 0x40. Also tests bit 16, which a negative
 * short widened to int always has set.
 */
package com.belvovio.signature.internal.shaded.vendor.core.graphics.emfplus;

public class BitUtils
{
    public static int highByte(int num)
    {
        return (num & 0xFF00) >> 8;
    }

    public static boolean hasBit16(int num)
    {
        return (num & 0x10000) > 0;
    }
}
