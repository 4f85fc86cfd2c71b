/*
 * Reads and writes 2-, 4- and 8-byte little-endian integers in byte arrays or through a
 * RandomAccessStream, and converts doubles to and from 16.16 fixed point. Every integer reader and
 * writer on arrays funnels into readLittleEndian or writeLittleEndian, and the stream readers
 * first pull an exact block through readBytes. No state is kept.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.components.documents.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.components.documents.slides.ms.System.SystemArray;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class LittleEndianConverter
{

    public static short readShort(byte[] bytes, int startIndex)
    {
        return (short)readLittleEndian(bytes, startIndex, 2);
    }

    public static int readUnsignedShort(byte[] bytes, int startIndex)
    {
        // For {0xFF, 0xFF} the short is -1, so 65536 + -1 gives 65535.
        short value = (short)readLittleEndian(bytes, startIndex, 2);
        if (value >= 0)
        {
            return value;
        }
        else
        {
            return 65536 + value;
        }
    }

    public static short readShort(byte[] bytes)
    {
        return readShort(bytes, 0);
    }

    public static int readInt(byte[] bytes, int startIndex)
    {
        return (int)readLittleEndian(bytes, startIndex, 4);
    }

    public static int readInt(byte[] bytes)
    {
        return readInt(bytes, 0);
    }

    public static long readUnsignedInt(byte[] bytes, int startIndex)
    {
        // Returns 0 to 4294967295, whereas the cast in readInt turns values from 0x80000000 up
        // negative.
        return readLittleEndian(bytes, startIndex, 4);
    }

    public static long readLong(byte[] bytes, int startIndex)
    {
        return readLittleEndian(bytes, startIndex, 8);
    }

    public static long readLong(byte[] bytes)
    {
        return readLong(bytes, 0);
    }

    public static void writeShort(byte[] bytes, int startIndex, short value)
    {
        writeLittleEndian(bytes, startIndex, value, 2);
    }

    public static void writeShort(byte[] bytes, int startIndex, int value)
    {
        // Only the low 16 bits are stored: 0x12345 writes 0x45, 0x23.
        writeLittleEndian(bytes, startIndex, (long)value, 2);
    }

    public static void writeShort(byte[] bytes, short value)
    {
        writeShort(bytes, 0, value);
    }

    public static void writeInt(byte[] bytes, int startIndex, int value)
    {
        writeLittleEndian(bytes, startIndex, (long)value, 4);
    }

    public static void writeInt(byte[] bytes, int value)
    {
        writeInt(bytes, 0, value);
    }

    public static void writeLong(byte[] bytes, int startIndex, long value)
    {
        writeLittleEndian(bytes, startIndex, value, 8);
    }

    public static void writeLong(byte[] bytes, long value)
    {
        writeLong(bytes, 0, value);
    }

    public static short readShort(RandomAccessStream stream)
    {
        return (short)ArrayHelper.shortToUnsigned(readShort(readBytes(stream, 2)));
    }

    public static int readInt(RandomAccessStream stream)
    {
        return readInt(readBytes(stream, 4));
    }

    static void writeInt(RandomAccessStream stream, int value)
    {
        byte[] bytes = new byte[4];
        writeInt(bytes, 0, value);
        stream.write(bytes, 0, bytes.length);
    }

    public static byte[] readBytes(RandomAccessStream stream, int maxLength)
    {
        byte[] bytes = new byte[maxLength];
        int bytesRead = stream.read(bytes, 0, bytes.length);
        // At end of stream (-1) the array comes back zero-filled instead of failing; any other
        // count below maxLength throws BufferUnderrunException.
        if (bytesRead == -1)
        {
            SystemArray.clearRange(SystemArray.wrap(bytes), 0, maxLength);
        }
        else if (bytesRead != maxLength)
        {
            throw new BufferUnderrunException();
        }
        return bytes;
    }

    private static long readLittleEndian(byte[] bytes, int startIndex, int length)
    {
        long value = 0;
        // Walks from the highest index down, shifting left 8 bits per byte, so bytes[startIndex]
        // is least significant: {0x34, 0x12} gives 0x1234. Each byte is masked to 0-255, so only
        // length 8 can yield a negative long.
        for (int i = startIndex + length - 1; i >= startIndex; --i)
        {
            value = value << 8 | ((byte)(0xff & ((int)((byte)(0xff & bytes[i])))) & 0xff);
        }
        return value;
    }
    
    private static void writeLittleEndian(byte[] bytes, int startIndex, long value, int length)
    {
        long localValue = value;
        int onePastLastIndex = startIndex + length;
        // Writes the lowest byte first at startIndex; bits above length*8 are dropped.
        for (int i = startIndex; i < onePastLastIndex; ++i)
        {
            bytes[i] = (byte)(localValue & 0xff);
            localValue >>= 8;
        }

    }

    public static byte[] copyBytes(byte[] bytes, int startIndex, int size)
    {
        byte[] copy = new byte[size];
        System.arraycopy(bytes, startIndex, copy, 0, size);
        return copy;
    }

    public static double fixedToDouble(long legacy)
    {
        // The low 32 bits are 16.16 fixed point with a signed integer half: for 0xFFFF0000 the top
        // bit of 0xFFFF is set, so 65535 - 65536 gives -1.0.
        double f = (legacy & 0xFFFFFFFFL & 0xFFFFL) / (double)0xFFFF;
        int i = (int)((legacy & 0xFFFFFFFFL) >> 16);

        if ((i & 0xFFFF & (0x8000)) != 0)
        {
            return (i & 0xFFFF) - 65536 + f;
        }
        else
        {
            return (i & 0xFFFF) + f;
        }
    }

    public static long doubleToFixed(double value)
    {
        double d = MathUtils.floor(value);
        if (value < 0)
        {
            // For -1.5: floor -2 becomes 0xFFFE0000, and 1 - 1.5 + (2 - 1) = 0.5 gives 0x8000, so
            // the result is 0xFFFE8000.
            return ((long)(65536 + (short)(int)d) << 16 & 0xffffffffL) | (long)((1 - MathUtils.abs(value) + (MathUtils.abs(d) - 1)) * (double)65536) & 0xffffffffL & 0xffffL;
        }
        else
        {
            // For 1.5: floor 1 gives 0x10000 and 0.5 * 65536 gives 0x8000, so the result is
            // 0x18000.
            return ((long)d << 16 & 0xffffffffL) | (long)((double)(value - d) * (double)65536) & 0xffffffffL & 0xffffL;
        }
    }

    /**
     * Thrown by readBytes on a short read that is not end of stream.
     */
    static class BufferUnderrunException extends BaseException
    {
        public BufferUnderrunException()
        {
            super("buffer underrun");
        }
    }
}
