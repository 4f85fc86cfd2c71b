/*
 * Keeps the low 16 bits of an int as a short, so 65535 becomes -1.
 */
package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.buffers;

public class ShortConverter {
    public static short toShort(int number)
    {
        return (short) (number);
    }
}
