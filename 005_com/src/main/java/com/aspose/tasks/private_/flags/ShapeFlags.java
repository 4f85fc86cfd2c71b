/*
 * Named single-bit masks, held as public static int fields that are not final.
 */
package com.aspose.tasks.private_.flags;

/**
 * Bit flag values.
 */
public class ShapeFlags
{

    public static int FLAG_2 = 0x0002;

    public static int FLAG_4 = 0x0004;

    public static int FLAG_16 = 0x0010;

    public static int FLAG_128 = 0x0080;

    public static int FLAG_256 = 0x0100;

    public static int FLAG_512 = 0x0200;

    public static int FLAG_1024 = 0x0400;

    public static int FLAG_2048 = 0x0800;

    public static int FLAG_4096 = 0x1000;

    /**
     * Same value as FLAG_4096, so a test against either mask checks the same bit.
     */
    public static int FLAG_4096_ALIAS = 0x1000;

    public static int FLAG_8192 = 0x2000;
}
