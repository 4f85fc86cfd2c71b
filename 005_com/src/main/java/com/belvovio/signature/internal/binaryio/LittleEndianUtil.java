/*
 * Reads and writes little-endian values at a caller-given offset in a byte array: single bytes,
 * 16- and 32-bit integers, floats, and AWT and package geometry objects built from them.
 * Multi-byte values store the least significant byte first. No shared position exists: idx is a
 * local copy, so callers advance their own offset by the size written or read. No bounds are
 * checked here; an index past the end throws from array access or ByteBuffer.wrap.
 */
package com.belvovio.signature.internal.binaryio;

import com.belvovio.signature.internal.c.a.s.i.fo.Dimensions;
import com.belvovio.signature.internal.c.a.s.i.fo.Origin;
import com.belvovio.signature.internal.c.a.s.i.fo.PixelBounds;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LittleEndianUtil
{
    /**
     * Masks the low two bits to get the remainder mod 4 and adds the gap: 5 has rem 1 and becomes
     * 8, 8 stays 8. Negative input works too: -3 has rem 1 and becomes 0.
     */
    public static int roundUpTo4(int x)
    {
        int rem = x & 0x03;

        return (rem == 0)
            ? x
            : x + (4 - rem);
    }

    /**
     * Adds the low bit, so odd values grow by one: 7 becomes 8, 6 stays 6.
     */
    public static int roundUpToEven(int x)
    {
        return x + (x & 0x01);
    }

    /**
     * Java bytes are signed; adding 256 maps -128..-1 to 128..255, so byte -1 reads as 255.
     */
    public static int readUnsignedByte(byte[] array, int idx)
    {
        int b = array[idx];

        if (b < 0)
        {
            b += 256;
        }

        return b;
    }

    /**
     * Low byte first, then the short cast restores the sign: bytes 00 80 give 0x8000, which is
     * -32768.
     */
    public static short readShort(byte[] arr, int idx)
    {
        return (short)(readUnsignedByte(arr, idx++)
                    | (readUnsignedByte(arr, idx) << 8));
    }

    /**
     * Same combination without the cast, so bytes 00 80 give 32768.
     */
    public static int readUnsignedShort(byte[] arr, int idx)
    {
        return readUnsignedByte(arr, idx++)
             | (readUnsignedByte(arr, idx) << 8);
    }

    /**
     * The top byte shifted by 24 lands in the sign bit, so bytes FF FF FF FF give -1.
     */
    public static int readInt(byte[] arr, int idx)
    {
        return readUnsignedByte(arr, idx++)
            | (readUnsignedByte(arr, idx++) << 8)
            | (readUnsignedByte(arr, idx++) << 16)
            | (readUnsignedByte(arr, idx)   << 24);
    }

    /**
     * Widening to long before shifting keeps bit 31 out of the sign, so bytes FF FF FF FF give
     * 4294967295.
     */
    public static long readUnsignedInt(byte[] arr, int idx)
    {
        return readUnsignedByte(arr, idx++)
            | (((long)readUnsignedByte(arr, idx++)) << 8)
            | (((long)readUnsignedByte(arr, idx++)) << 16)
            | (((long)readUnsignedByte(arr, idx))   << 24);
    }

    /**
     * Sixteen bytes read as left, top, right, bottom edges; width and height are differences, so
     * left 10 and right 30 give width 20.
     */
    public static Rectangle readRectangle(byte[] bytes, int idx)
    {
        int left = readInt(bytes, idx);
        int top = readInt(bytes, idx + 4);
        int right = readInt(bytes, idx + 8);
        int bottom = readInt(bytes, idx + 12);

        return new Rectangle(left, top, right - left, bottom - top);
    }

    /**
     * The 16-bit edges are promoted to int before subtracting, so the width cannot wrap at 16
     * bits.
     */
    public static Rectangle readRectangleShort(byte[] bytes, int idx)
    {
        short left = readShort(bytes, idx);
        short top = readShort(bytes, idx + 2);
        short right = readShort(bytes, idx + 4);
        short bottom = readShort(bytes, idx + 6);

        return new Rectangle(left, top, right - left, bottom - top);
    }

    public static Point readPoint(byte[] bytes, int idx)
    {
        return new Point(readInt(bytes, idx), readInt(bytes, idx + 4));
    }

    public static Point readPointShort(byte[] bytes, int idx)
    {
        return new Point(readShort(bytes, idx), readShort(bytes, idx + 2));
    }

    public static Dimension readDimension(byte[] bytes, int idx)
    {
        return new Dimension(readInt(bytes, idx), readInt(bytes, idx + 4));
    }

    /**
     * Six floats in the order AffineTransform's six-value constructor takes: scaleX, shearY,
     * shearX, scaleY, translateX, translateY, the same order writeAffineTransform uses.
     */
    public static AffineTransform readAffineTransform(byte[] bytes, int idx)
    {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, idx, 24).order(ByteOrder.LITTLE_ENDIAN);
        float m00 = byteBuffer.getFloat();
        float m10 = byteBuffer.getFloat();
        float m01 = byteBuffer.getFloat();
        float m11 = byteBuffer.getFloat();
        float m02 = byteBuffer.getFloat();
        float m12 = byteBuffer.getFloat();

        return new AffineTransform(m00, m10, m01, m11, m02, m12);
    }

    /**
     * Reads red, green, blue from three bytes and sets alpha to 255; the byte at idx + 3 is not
     * read.
     */
    public static Color readColor(byte[] bytes, int idx)
    {
        return new Color(readUnsignedByte(bytes, idx),
                         readUnsignedByte(bytes, idx + 1),
                         readUnsignedByte(bytes, idx + 2),
                         255);
    }

    public static char readChar(byte[] arr, int idx)
    {
        return (char)readShort(arr, idx);
    }

    /**
     * Twenty bytes: two ints, then four shorts, in the order writeMetrics writes them.
     */
    public static PixelBounds readMetrics(byte[] bytes, int idx)
    {
        int w = readInt(bytes, idx);
        idx += 4;

        int h = readInt(bytes, idx);
        idx += 4;

        short x = readShort(bytes, idx);
        idx += 2;

        short y = readShort(bytes, idx);
        idx += 2;

        short u = readShort(bytes, idx);
        idx += 2;

        short v = readShort(bytes, idx);

        return new PixelBounds(w, h, x, y, u, v);
    }

    public static Origin readIntPair(byte[] bytes, int idx)
    {
        int x = readInt(bytes, idx);
        int y = readInt(bytes, idx + 4);

        return new Origin(x, y);
    }

    /**
     * Twelve bytes: three consecutive ints.
     */
    public static Dimensions readIntTriple(byte[] bytes, int idx)
    {
        int x = readInt(bytes, idx);
        idx += 4;

        int y = readInt(bytes, idx);
        idx += 4;

        int z = readInt(bytes, idx);

        return new Dimensions(x, y, z);
    }

    /**
     * Low byte, then high byte; the byte casts keep only eight bits, so 0x1234 is written as 34
     * 12.
     */
    public static void writeShort(
          byte[] bytes,
          int idx,
          short val)
    {
        bytes[idx] = (byte)(val & 0xFF);
        bytes[idx + 1] = (byte)(val >> 8);
    }

    public static void writeInt(
          byte[] bytes,
          int idx,
          int val)
    {
        bytes[idx] = (byte)(val & 0xFF);
        bytes[idx + 1] = (byte)(val >> 8);
        bytes[idx + 2] = (byte)(val >> 16);
        bytes[idx + 3] = (byte)(val >> 24);
    }

    /**
     * Width and height become right and bottom edges, the inverse of readRectangle; 16 bytes in
     * all.
     */
    public static void writeRectangle(
          byte[] bytes,
          int idx,
          Rectangle rect)
    {
        writeInt(bytes, idx, rect.x);
        idx += 4;

        writeInt(bytes, idx, rect.y);
        idx += 4;

        writeInt(bytes, idx, rect.x + rect.width);
        idx += 4;

        writeInt(bytes, idx, rect.y + rect.height);
        idx += 4;
    }

    /**
     * Each value is cast to short, so coordinates outside -32768..32767 wrap: x 40000 is stored as
     * -25536.
     */
    public static void writeRectangleShort(
          byte[] bytes,
          int idx,
          Rectangle rect)
    {
        writeShort(bytes, idx, (short)rect.x);
        idx += 2;

        writeShort(bytes, idx, (short)rect.y);
        idx += 2;

        writeShort(bytes, idx, (short)(rect.x + rect.width));
        idx += 2;

        writeShort(bytes, idx, (short)(rect.y + rect.height));
        idx += 2;
    }

    /**
     * Edges in reverse of writeRectangleShort: bottom, right, top, left.
     */
    public static void writeRectangleShortFlipped(
          byte[] bytes,
          int idx,
          Rectangle rect)
    {
        writeShort(bytes, idx, (short)(rect.y + rect.height));
        idx += 2;

        writeShort(bytes, idx, (short)(rect.x + rect.width));
        idx += 2;

        writeShort(bytes, idx, (short)rect.y);
        idx += 2;

        writeShort(bytes, idx, (short)rect.x);
        idx += 2;
    }

    public static void writePoint(
          byte[] bytes,
          int idx,
          Point p)
    {
        writeInt(bytes, idx, p.x);
        idx += 4;

        writeInt(bytes, idx, p.y);
        idx += 4;
    }

    public static void writePointShort(
          byte[] bytes,
          int idx,
          Point p)
    {
        writeShort(bytes, idx, (short)p.x);
        idx += 2;

        writeShort(bytes, idx, (short)p.y);
        idx += 2;
    }

    /**
     * y is written before x, the reverse of writePointShort.
     */
    public static void writePointShortFlipped(
          byte[] bytes,
          int idx,
          Point p)
    {
        writeShort(bytes, idx, (short)p.y);
        idx += 2;

        writeShort(bytes, idx, (short)p.x);
        idx += 2;
    }

    public static void writeDimension(
          byte[] bytes,
          int idx,
          Dimension dim)
    {
        writeInt(bytes, idx, dim.width);
        idx += 4;

        writeInt(bytes, idx, dim.height);
        idx += 4;
    }

    /**
     * Height comes before width, each cut to 16 bits.
     */
    public static void writeDimensionShortFlipped(
          byte[] bytes,
          int idx,
          Dimension dim)
    {
        writeShort(bytes, idx, (short)dim.height);
        idx += 2;

        writeShort(bytes, idx, (short)dim.width);
        idx += 2;
    }

    /**
     * The transform's doubles are narrowed to float, so a round trip through readAffineTransform
     * keeps only float precision.
     */
    public static void writeAffineTransform(
          byte[] bytes,
          int idx,
          AffineTransform xform)
    {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, idx, 24).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putFloat((float)xform.getScaleX());
        byteBuffer.putFloat((float)xform.getShearY());
        byteBuffer.putFloat((float)xform.getShearX());
        byteBuffer.putFloat((float)xform.getScaleY());

        byteBuffer.putFloat((float)xform.getTranslateX());
        byteBuffer.putFloat((float)xform.getTranslateY());
    }

    /**
     * Alpha is not stored, so readColor reads every color back as opaque.
     */
    public static void writeColor(
          byte[] bytes,
          int idx,
          Color color)
    {
        bytes[idx++] = (byte)color.getRed();
        bytes[idx++] = (byte)color.getGreen();
        bytes[idx++] = (byte)color.getBlue();
        bytes[idx] = 0; // the fourth byte is always written as zero
    }

    public static void writeChar(byte[] arr, int idx, char ch)
    {
        writeShort(arr, idx, (short)ch);
    }

    public static void writeMetrics(byte[] bytes, int idx, PixelBounds metrics)
    {
        writeInt(bytes, idx, metrics.getPixelWidth());
        idx += 4;

        writeInt(bytes, idx, metrics.getPixelHeight());
        idx += 4;

        writeShort(bytes, idx, metrics.getLeft());
        idx += 2;

        writeShort(bytes, idx, metrics.getTop());
        idx += 2;

        writeShort(bytes, idx, metrics.getRight());
        idx += 2;

        writeShort(bytes, idx, metrics.getBottom());
    }

    /**
     * Eight bytes, x then y, the layout readIntPair reads.
     */
    public static void writeIntPair(byte[] bytes, int idx, Origin origin)
    {
        writeInt(bytes, idx, origin.getOriginX());
        writeInt(bytes, idx + 4, origin.getOriginY());
    }

    public static void writeIntTriple(byte[] bytes, int idx, Dimensions dimensions)
    {
        writeInt(bytes, idx, dimensions.getWidth());
        idx += 4;

        writeInt(bytes, idx, dimensions.getHeight());
        idx += 4;

        writeInt(bytes, idx, dimensions.getDepth());
    }

}
