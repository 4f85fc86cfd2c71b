/*
 * Public static sizes that can be reassigned; blockArea and rowSize are computed once at class
 * initialisation, so reassigning blockSize later leaves them at 64 and 8.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colortables;

public class BlockConstants
{
    public static int blockSize = 8;
    public static int blockArea = blockSize * blockSize;
    public static int bitDepth = 10;
    public static int subWidth = 4;
    public static int subHeight = 4;
    public static int rowSize = blockSize;
}
