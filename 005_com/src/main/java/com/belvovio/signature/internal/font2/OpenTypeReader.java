package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.EndOfStreamException;
import com.belvovio.signature.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.DateTime;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * Wrapper to perform binary reads of OpenType font files
 */
public class OpenTypeReader implements Disposable
{
    private RandomAccessStream stream;
    private FontStreamSource source;

    /**
     * Initializes a new instance of the OpenTypeReader class
     * @param source The source.
     */
    public OpenTypeReader(FontStreamSource source)
    {
        // The stream comes from the source, and dispose closes it only while the source reports
        // itself valid.
        this.stream = source.getTableSource();
        this.source = source;
    }

    /**
     * Gets the current position in the stream
     */
    public final long getPosition()
    { 
        return this.stream.getPosition();
    }

    /**
     * Gets the length of the stream
     */
    public final long getLength()
    { 
        return this.stream.getLength();
    }

    /**
     * Seeks to a new position in the stream
     * @param position The new position in the underlying stream
     */
    public final void seek(long position)
    {
        this.stream.seek(position, 0);
    }

    /**
     * Reads a byte from the stream
     * @return A byte from the input stream
     */
    public final byte readByte()
    {
        int r = stream.readByte();
        // A return of -1 signals the end of the stream.
        if (r == -1)
        	throw new EndOfStreamException();
        // Java bytes are signed, so values above 127 come back negative; callers mask with 0xFF
        // for the unsigned value.
        return (byte)r;
    }

    /**
     * Reads an array of bytes from the stream
     * @param byteCount The number of bytes to read
     * @return The bytes read
     */
    public final byte[] readBytes(int byteCount)
    {
        byte[] result = new byte[byteCount];
        this.readBytesInto(byteCount, result, 0);
        return result;
    }

    /**
     * Reads bytes from the stream
     * @param byteCount Number of bytes to read
     * @param array Byte array to read into
     * @param arrayIndex Offset within the byte array for the bytes read
     */
    public final void readBytesInto(int byteCount, byte[] array, int arrayIndex)
    {
        if (stream.read(array, arrayIndex, byteCount) == -1)
        	throw new EndOfStreamException();
    }

    /**
     * Reads an ASCII string from the stream
     * @param charCount Number of characters (bytes) to read
     * @return The string read
     */
    public final String readString(int charCount)
    {
        byte[] data = new byte[charCount];
        final int n = this.stream.read(data, 0, charCount);
        // Any short read counts as end of stream, so the result always decodes exactly charCount
        // bytes.
        if (0==n || n < charCount) {
            throw new EndOfStreamException();
        }
        return Encoding.getASCII().getString(data);
    }

    /**
     * Reads a fixed length string from the stream
     * @param byteCount Number of bytes to read
     * @param encoding Name of encoding used when deriving the string's characters
     * @return The string read
     */
    public final String readFixedString(int byteCount, String encoding)
    {
        return readFixedStringEncoded(byteCount, encoding, false);
    }

    /**
     * Reads a fixed length string from the stream
     * @param byteCount Number of bytes to read
     * @param encoding Name of encoding used when deriving the string's characters
     * @param allowPartial A value indicating whether to allow a partial string read.
     * @return The string read
     */
    public final String readFixedStringEncoded(int byteCount, String encoding, boolean allowPartial)
    {
        byte[] data = new byte[byteCount];
        // A zero count skips the read. With allowPartial, bytes not filled by a short read stay
        // zero.
        if (byteCount != 0)
        {
        	final int n = this.stream.read(data, 0, byteCount);
            if (!allowPartial && (n == 0 || n < byteCount))
                throw new EndOfStreamException();
        }

        // For big5, zero bytes are dropped before decoding. For example, 0x41 0x00 0x42 decodes
        // from two bytes.
        if ("big5".equals(encoding))
        {
            byte[] output = new byte[byteCount];
            int i = 0;
            for (byte x : data)
                if (TypeHelper.castToInt32(Byte.valueOf(x), 6) != 0)
                    output[i++] = x;
            return Encoding.getEncoding(encoding).getString(output, 0, i);
        }
        else
        {
            return Encoding.getEncoding(encoding).getString(data);
        }
    }

    /**
     * Reads a date from the stream
     * @param failOnExceptions When true, an out-of-range value is ignored and the base date is returned
     * @return The date read
     */
    public final DateTime readDate(boolean failOnExceptions)
    {
        long tick = this.readInt64();
        DateTime time1904 = new DateTime(1904, 1, 1);
        try
        {
            time1904.addTicks(tick * 10000000L).cloneTo(
                    time1904);
        }
        catch (ArgumentOutOfRangeException2 e)
        {
            // When failOnExceptions is true, an out-of-range value keeps the base value; otherwise
            // the exception is rethrown.
            if (!failOnExceptions)
                throw e;
        }
        return time1904;
    }

    /**
     * Reads a fixed-point number from the stream
     * @return The number read
     */
    public final float readFixed()
    {
        float result = 0.0F;
        // A 16.16 fixed value: a signed integer part, then a fraction over 65536. For example,
        // 0x0001 0x8000 gives 1 + 32768/65536 = 1.5.
        result = (float)this.readShort() + (float)TypeHelper.castToInt32(this.readUInt16(),8) / 65536;
        return result;
    }

    /**
     * Reads an offset from the stream
     * @return The offset read
     */
    public final int readOffset16()
    { 
        return this.readUInt16();
    }

    /**
     * Reads a 16-bit signed int from the stream
     * @return The value read
     */
    public final short readInt16()
    { 
        return this.readShort();
    }

    /**
     * Reads a signed byte from the stream
     * @return The value read
     */
    public final byte readInt8()
    {
        byte b = this.readUInt8();
        return (byte)(TypeHelper.castToInt32(Byte.valueOf(b),6) < 127 ? TypeHelper.castToInt32(Byte.valueOf(b),6) : TypeHelper.castToInt32(Byte.valueOf(b),6) - 256);
    }

    /**
     * Reads a 2.14 floating point from the stream
     * @return The value read
     */
    public final double readF2Dot14()
    {
        short x;
        x = this.readShort();
        // A 2.14 value: the arithmetic shift gives the signed integer part, and the low 14 bits
        // are a fraction over 16384. For example, 0x7000 gives 1 + 12288/16384 = 1.75, and 0xC000
        // gives -1.0.
        return (double)(x >> 14) + (double)(x & 16383) / (double)16384;
    }

    /**
     * Reads a 16-bit signed int from the stream
     * @return The value read
     */
    public final short readShort()
    { 
        // The same 16 big-endian bits as readUInt16, returned as a signed short.
        return TypeHelper.castToInt16(this.readUInt16(),8);
    }

    /**
     * Reads a 64-bit int from the stream
     * @return The value read
     */
    public final long readInt64()
    {
        byte[] info = new byte[8];
        final int n = stream.read(info, 0, 8);
        if (0==n || n < 8) {
            throw new EndOfStreamException();
        }
        // The most significant byte comes first, so info[0] is shifted by 56.
        return (TypeHelper.castToInt64((info[0]),6) << 56) + (TypeHelper.castToInt64((info[1]),6) << 48) + (TypeHelper.castToInt64((info[2]),6) << 40) +
            (TypeHelper.castToInt64(info[3],6) << 32) + (TypeHelper.castToInt64(info[4],6) << 24) + (TypeHelper.castToInt64(info[5],6) << 16) + (TypeHelper.castToInt64(info[6],6) << 8) +
            (TypeHelper.castToInt64(info[7],6) << 0);
    }

    /**
     * Reads a byte from the stream
     * @return The value read
     */
    public final byte readUInt8()
    {
    	// A negative value means the end of the stream. As with readByte, results above 127 are
    	// negative in Java.
    	int value = this.stream.readByte();
        if (value < 0)
            throw new EndOfStreamException();
        return (byte)value;
    }

    /**
     * Reads an unsigned 16-bit short from the stream
     * @return The value read
     */
    public final int readUInt16()
    {
        byte[] data = new byte[2];
        final int n = this.stream.read(data, 0, 2);
        if (0==n || n < 2) {
            throw new EndOfStreamException();
        }
        // The high byte comes first. For example, 0x01 0x02 gives 0x0102 = 258.
        return TypeHelper.castToUInt16(((TypeHelper.castToInt32((data[0]),6) << 8) + TypeHelper.castToInt32((data[1]),6)),9);
    }

    /**
     * Reads an unsigned 32-bit int from the stream
     * @return The value read
     */
    public final long readUInt32()
    {
        byte[] data = new byte[4];
        final int n = this.stream.read(data, 0, 4);
        if (0==n || n < 4) {
            throw new EndOfStreamException();
        }
        // The result is returned as a long so the full unsigned 32-bit range fits. For example,
        // 0x00 0x00 0x01 0x00 gives 256.
        return TypeHelper.castToUInt32((TypeHelper.castToInt32(data[0],6) << 24) + (TypeHelper.castToInt32(data[1],6) << 16)
            + (TypeHelper.castToInt32(data[2],6) << 8) + (TypeHelper.castToInt32(data[3],6) << 0),9);
    }

    /**
     * Release the resources associated with the stream
     */
    @Override
    public final void dispose()
    {
        if (this.source.isValid())
            this.stream.close();
    }
}
