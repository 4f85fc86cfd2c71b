/*
 * Narrows an int to a short and keeps the low 16 bits: toShort(70000) is 4464.
 */
package com.belvovio.signature.internal.shaded.vendor.core.graphics.conversion;

public class NumericCasts
{
    public static short toShort(int from)
    {
        return (short) from;
    }
}
