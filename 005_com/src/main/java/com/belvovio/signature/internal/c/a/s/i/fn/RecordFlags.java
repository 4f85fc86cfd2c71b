/*
 * Holds named integer bit values as public static fields, each a single power of two, that other
 * code reads.
 */
package com.belvovio.signature.internal.c.a.s.i.fn;

public class RecordFlags
{
    public static int flag2 = 2;
    public static int flag4 = 4;
    public static int flag16 = 16;
    public static int flag128 = 128;
    public static int flag256 = 256;
    public static int flag512 = 512;
    public static int flag1024 = 1024;
    public static int flag2048 = 2048;
    public static int flag4096 = 4096;
    public static int flag8192 = 8192;
    /**
     * Holds the same value as flag4096, so a mask test cannot tell the two apart.
     */
    public static int flag4096Alias = 4096;
}
