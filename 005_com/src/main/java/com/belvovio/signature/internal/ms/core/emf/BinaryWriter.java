/*
 * Static helpers that encode integers, rectangles, points, sizes and colors into a byte array,
 * least significant byte first, and round lengths up to 2- or 4-byte boundaries. The put methods
 * return nothing, so callers advance their own offset by the field width, as EmfHeaderRecord adds
 * 16 after putRECTL.
 */
package com.belvovio.signature.internal.ms.core.emf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 Helpers for writing little-endian EMF data into byte arrays.
 */
class BinaryWriter {
    /**
     * Rounds up to a multiple of 4 using the low two bits, e.g. 13 has remainder 1 and becomes 16,
     * while 16 stays 16.
     */
    public static int align32(int x) {
        int rem = x & 0x03;
        return (rem == 0) ? x : (x + 4 - rem);
    }

    /**
     * Adds the low bit, so odd values grow by one: 5 becomes 6, 6 stays 6.
     */
    public static int align16(int x) {
        return x + (x & 1);
    }

    /**
     * Cast to byte keeps only the low 8 bits, so sign extension from the shift does not matter;
     * 0x1234 is written as 0x34, 0x12.
     */
    public static void putWORD(byte[] buff, int offset, short val) {
        buff[offset] = (byte)(val & 0xff);
        buff[offset + 1] = (byte)(val >> 8);
    }

    public static void putDWORD(byte[] buff, int offset, int val) {
        buff[offset] = (byte)(val & 0xff);
        buff[offset + 1] = (byte)(val >> 8);
        buff[offset + 2] = (byte)(val >> 16);
        buff[offset + 3] = (byte)(val >> 24);
    }

    /**
     * Stores edges rather than extent: x=10, width=5 gives right=15.
     */
    public static void putRECTL(byte[] buff, int offset, Rectangle obj) {
        putDWORD(buff, offset, obj.x);
        offset += 4; // long left;

        putDWORD(buff, offset, obj.y);
        offset += 4; // long top;

        putDWORD(buff, offset, obj.x + obj.width);
        offset += 4; // long right;

        putDWORD(buff, offset, obj.y + obj.height);
        offset += 4; // long bottom;
    }

    /**
     * Same layout as putRECTL in 16-bit fields; the casts keep only the low 16 bits of each edge.
     */
    public static void putRECTS(byte[] buff, int offset, Rectangle obj) {
        putWORD(buff, offset, (short)obj.x);
        offset += 2; // short left;

        putWORD(buff, offset, (short)obj.y);
        offset += 2; // short top;

        putWORD(buff, offset, (short)(obj.x + obj.width));
        offset += 2; // short right;

        putWORD(buff, offset, (short)(obj.y + obj.height));
        offset += 2; // short bottom;
    }

    /**
     * Writes the edges in reverse order: bottom, right, top, left.
     */
    public static void putRevRECTS(byte[] buff, int offset, Rectangle obj) {
        putWORD(buff, offset, (short)(obj.y + obj.height));
        offset += 2; // short bottom;

        putWORD(buff, offset, (short)(obj.x + obj.width));
        offset += 2; // short right;

        putWORD(buff, offset, (short)obj.y);
        offset += 2; // short top;

        putWORD(buff, offset, (short)obj.x);
        offset += 2; // short left;
    }

    public static void putPOINTS(byte[] buff, int offset, Point obj) {
        putWORD(buff, offset, (short)obj.x);
        offset += 2;

        putWORD(buff, offset, (short)obj.y);
        offset += 2;
    }

    /**
     * Y is written before x.
     */
    public static void putRevPOINTS(byte[] buff, int offset, Point obj) {
        putWORD(buff, offset, (short)obj.y);
        offset += 2;

        putWORD(buff, offset, (short)obj.x);
        offset += 2;
    }

    public static void putSIZEL(byte[] buff, int offset, Dimension obj) {
        putDWORD(buff, offset, obj.width);
        offset += 4;

        putDWORD(buff, offset, obj.height);
        offset += 4;
    }

    /**
     * Writes red, green and blue, then a zero byte, dropping alpha, e.g. (0x10,0x20,0x30) becomes
     * 10 20 30 00.
     */
    public static void putCOLOREF(byte[] buff, int offset, Color obj) {
        buff[offset++] = (byte)obj.getRed();
        buff[offset++] = (byte)obj.getGreen();
        buff[offset++] = (byte)obj.getBlue();
        buff[offset++] = 0;
    }
}
