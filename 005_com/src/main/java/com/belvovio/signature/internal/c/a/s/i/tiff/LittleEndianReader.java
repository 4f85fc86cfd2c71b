/*
 * Reads and writes arrays of fixed-size numbers and rationals over the stream held by
 * OffsetStream. Each public read turns an element count into an unsigned 32-bit byte count. It
 * then pulls the bytes through readBytes, or straight through readAvailable for rationals, and
 * hands the buffer to a protected decode hook. Each write sizes a buffer, fills it with an encode
 * hook and passes it to writeBytes. The hooks are the only step that depends on byte order, and
 * BigEndianReader overrides all of them. The throwOnShortRead flag decides whether a short read
 * throws or yields null.
 */
package com.belvovio.signature.internal.c.a.s.i.tiff;

import com.belvovio.signature.internal.bundled.dotnetport.core.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.exceptions.IndexRangeException;
import com.belvovio.signature.internal.bundled.dotnetport.core.graphics.typeinfo.TypeSizes;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.tiff.image.IntRational;
import com.belvovio.signature.internal.tiff.image.Rational;
import com.belvovio.signature.internal.bundled.dotnetport.core.dotnet.System.BitConverter;
import com.belvovio.signature.internal.bundled.dotnetport.core.dotnet.System.FloatHelper;
import com.belvovio.signature.internal.bundled.dotnetport.core.dotnet.System.SystemArray;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

import java.io.ByteArrayOutputStream;

public class LittleEndianReader extends OffsetStream{
        public LittleEndianReader(RandomAccessStream stream) {
            super(stream);
        }

    /**
     * This caps each request passed to readBuffer, so a large count is pulled in pieces of at most
     * 65536 bytes rather than into one buffer of the full size.
     */
    private static final int READ_CHUNK_SIZE = 65536;

    /**
     * The flag is shared by every read that goes through readBytes: true makes a short read throw
     * IndexRangeException, false makes it return null. The rational readers never consult it.
     */
    private boolean throwOnShortRead = true;

    public void setThrowOnShortRead(boolean throwOnShortRead)
    {
        this.throwOnShortRead = throwOnShortRead;
    }

    /**
     * The method collects up to length bytes by calling readBuffer in chunks and appending
     * whatever each call returns. For length 100000 it asks for 65536 bytes, then for 34464 bytes
     * in a separate array. A length of 0 never enters the loop and gives an empty array.
     */
    private byte[] readAvailable(int length)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, READ_CHUNK_SIZE));
        byte[] chunk = new byte[Math.min(length, READ_CHUNK_SIZE)];
        int remaining = length;

        while (remaining > 0)
        {
            int size = Math.min(remaining, chunk.length);
            // Full-size pieces reuse the one chunk array; only a smaller final piece gets its own
            // array, so no request asks for more than remains.
            byte[] part = size == chunk.length ? chunk : new byte[size];
            int read = this.readBuffer(part);

            if (read > 0)
            {
                out.write(part, 0, read);
            }

            // Any read that returns fewer bytes than asked ends the loop. The result then holds
            // only the bytes obtained so far and can be shorter than length.
            if (read != size)
            {
                break;
            }

            remaining -= size;
        }

        return out.toByteArray();
    }

    public byte[] readBytes(long count)
    {
        // count is taken as an unsigned 32-bit value. Any length above Integer.MAX_VALUE skips
        // reading entirely and leaves bytesRead at 0, so the mismatch branch below handles it.
        long length = count & 0xffffffffL;
        byte[] buffer = null;
        int bytesRead = 0;

        if (length <= Integer.MAX_VALUE)
        {
            buffer = this.readAvailable((int)length);
            bytesRead = buffer.length;
        }

        // A zero count passes, because readAvailable(0) returns an empty array whose length
        // matches. If readAvailable returns only 6 of 10 requested bytes, this either throws or
        // sets the result to null.
        if (bytesRead != length)
        {
            if (this.throwOnShortRead)
            {
                throw new IndexRangeException("Cannot read " + count + " bytes from stream.", (int)count, bytesRead);
            }

            buffer = null;
        }

        return buffer;
    }

    public double[] readDoubles(long count)
    {
        double[] result = null;
        // The element count and then the byte count are each cut to their low 32 bits before
        // reading. A null from readBytes, which comes from a short read with throwing off, is
        // passed on as a null result.
        byte[] data = this.readBytes((count & 0xffffffffL) * 8L & 0xffffffffL);

        if (data != null)
        {
            result = this.decodeDoubles(data);
        }

        return result;
    }

    /**
     * Only negative counts are rejected; zero reaches the long overload and yields an empty array.
     */
    public float[] readFloats(int count)
    {
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
        }
        else
        {
            return this.readFloats(count & 0xffffffffL);
        }
    }

    public float[] readFloats(long count)
    {
        float[] result = null;
        byte[] data = this.readBytes((count & 0xffffffffL) * 4L & 0xffffffffL);

        if (data != null)
        {
            result = this.decodeFloats(data);
        }

        return result;
    }

    public Rational[] readUnsignedRationals(long count)
    {
        Rational[] result = null;
        // Each rational is two 4-byte values, so count 3 needs 24 bytes. This goes straight to
        // readAvailable, so a size over Integer.MAX_VALUE or a short read returns null and never
        // throws, whatever throwOnShortRead says.
        long size = (count & 0xffffffffL) * 8L;
        byte[] buffer = size <= Integer.MAX_VALUE ? this.readAvailable((int)size) : null;

        if (buffer != null && buffer.length == size)
        {
            long[] array = this.decodeUInts(buffer);
            result = new Rational[(int)(count & 0xffffffffL)];
            for (int i = 0; i < (count & 0xffffffffL); i++)
            {
                // Decoded values pair up in stream order: element 2i is the numerator and 2i+1 the
                // denominator, each as returned by decodeUInts.
                result[i] = new Rational(array[i * 2], array[(i * 2) + 1]);
            }
        }

        return result;
    }

    public IntRational[] readSignedRationals(long count)
    {
        IntRational[] result = null;
        long size = (count & 0xffffffffL) * 8L;
        byte[] buffer = size <= Integer.MAX_VALUE ? this.readAvailable((int)size) : null;

        if (buffer != null && buffer.length == size)
        {
            // The layout matches the unsigned case, but the halves come from decodeInts and keep
            // their sign.
            int[] array = this.decodeInts(buffer);
            result = new IntRational[(int)(count & 0xffffffffL)];

            for (int i = 0; i < (count & 0xffffffffL); i++)
            {
                result[i] = new IntRational(array[i * 2], array[(i * 2) + 1]);
            }
        }

        return result;
    }

    public byte[] readBytesCopy(long count)
    {
        byte[] result = null;
        // The read goes through readBytes, so the short-read rule applies. A null is passed on,
        // and otherwise a new array of count bytes is filled from what was read.
        byte[] bytes = this.readBytes(count);

        if (bytes != null)
        {
            result = new byte[(int)(count & 0xffffffffL)];

            if ((count & 0xffffffffL) <= 2147483647L)
            {
                FloatHelper.copy(SystemArray.wrap(bytes), 0, SystemArray.wrap(result), 0,  (int)(count & 0xffffffffL));
            }
            else
            {
                FloatHelper.copy(SystemArray.wrap(bytes), 0, SystemArray.wrap(result), 0, Integer.MAX_VALUE);
                long index = 2147483647L;
                long num = (count & 0xffffffffL) - 2147483647L & 0xffffffffL;

                for (long i = 0; (i & 0xffffffffL) < (num & 0xffffffffL); i++)
                {
                    result[(int)index] = bytes[(int)index];
                    index++;
                }
            }
        }

        return result;
    }

    public int[] readInts(int count)
    {
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
        }
        else
        {
            return this.readInts(count & 0xffffffffL);
        }
    }

    public int[] readInts(long count)
    {
        int[] result = null;
        byte[] data = this.readBytes((count & 0xffffffffL) * 4L & 0xffffffffL);

        if (data != null)
        {
            result = this.decodeInts(data);
        }

        return result;
    }

    public short[] readShorts(long count)
    {
        short[] result = null;
        byte[] data = this.readBytes((count & 0xffffffffL) * 2L & 0xffffffffL);

        if (data != null)
        {
            result = this.decodeShorts(data);
        }

        return result;
    }
    
    /**
     * The result is 0 when the read yields null, so with throwOnShortRead false the caller cannot
     * tell a missing value from a stored zero.
     */
    public long readUInt()
    {
        long[] values = this.readUInts(1);
        long result = 0;

        if ((values != null) && (values.length == 1))
        {
            result = values[0];
        }

        return result;
    }

    public long[] readUInts(int count)
    {
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
        }
        else
        {
            return this.readUInts(count & 0xffffffffL);
        }
    }

    public long[] readUInts(long count)
    {
        long[] result = null;
        byte[] data = this.readBytes((count & 0xffffffffL) * 4L & 0xffffffffL);

        if (data != null)
        {
            result = this.decodeUInts(data);
        }

        return result;
    }

    /**
     * Like readUInt, this returns 0 when the underlying read yields null.
     */
    public int readUShort()
    {
        int[] values = this.readUShorts(1);
        int result = 0;

        if ((values != null) && (values.length == 1))
        {
            result = values[0];
        }

        return result;
    }

    public int[] readUShorts(int count)
    {
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
        }
        else
        {
            return this.readUShorts(count & 0xffffffffL);
        }
    }

    public int[] readUShorts(long count)
    {
        int[] result = null;
        byte[] data = this.readBytes((count & 0xffffffffL) * 2L & 0xffffffffL);

        if (data != null)
        {
            result = this.decodeUShorts(data);
        }

        return result;
    }

    public void writeDoubles(double[] values)
    {
        // The buffer is sized from a TypeSizes entry, and the whole buffer is written, so that
        // size decides how many bytes go out for these values.
        byte[] buffer = new byte[values.length * TypeSizes.getSizes()[12]];
        this.encodeDoubles(values, buffer);
        this.writeBytes(buffer);
    }

    public void writeFloats(float[] values)
    {
        // Floats use a literal four bytes per element.
        byte[] buffer = new byte[values.length * 4];
        this.encodeFloats(values, buffer);
        this.writeBytes(buffer);
    }

    public void writeUnsignedRationals(Rational[] values)
    {
        // Each rational goes out as its numerator, then its denominator. Each half is encoded on
        // its own into a 4-byte buffer, matching the pair order readUnsignedRationals expects.
        for (Rational value : values)
        {
            byte[] numerator = new byte[4];
            this.encodeUInts(new long[] { value.getNumerator() }, numerator);
            byte[] denominator = new byte[4];
            this.encodeUInts(new long[] { value.getDenominator() }, denominator);
            this.writeBytes(numerator);
            this.writeBytes(denominator);
        }
    }

    public void writeSignedRationals(IntRational[] values)
    {
        // The signed halves follow the same numerator-then-denominator order through encodeInts,
        // matching readSignedRationals.
        for (IntRational value : values)
        {
            byte[] numerator = new byte[4];
            this.encodeInts(new int[] { value.getNumerator() }, numerator);
            byte[] denominator = new byte[4];
            this.encodeInts(new int[] { value.getDenominator() }, denominator);
            this.writeBytes(numerator);
            this.writeBytes(denominator);
        }
    }

    public void writeBytesCopy(byte[] values)
    {
        // The values are copied into a fresh buffer of the same length before writing, so
        // writeBytes receives a new array, not the caller's.
        byte[] buffer = new byte[values.length];
        FloatHelper.copy(SystemArray.wrap(values), 0, SystemArray.wrap(buffer), 0, buffer.length);
        this.writeBytes(buffer);
    }

    public void writeInts(int[] values)
    {
        byte[] buffer = new byte[values.length * TypeSizes.getSizes()[9]];
        this.encodeInts(values, buffer);
        this.writeBytes(buffer);
    }

    /**
     * Each single-value writer wraps its value in a one-element array and reuses the array writer,
     * so the element encoding stays in the overridable hooks.
     */
    public void writeShort(short value)
    {
        short[] data = new short[1];
        data [0] = value;

        writeShorts(data);
    }

    public void writeShorts(short[] values)
    {
        byte[] buffer = new byte[values.length * TypeSizes.getSizes()[8]];
        this.encodeShorts(values, buffer);
        this.writeBytes(buffer);
    }

    public void writeInt(int value)
    {
        int[] data = new int[1];
        data [0] = value;

        writeInts(data);
    }

    public void writeUInt(long value)
    {
        long[] data = new long[1];
        data [0] = value;

        writeUInts(data);
    }

    public void writeUInts(long[] values)
    {
        byte[] buffer = new byte[values.length * TypeSizes.getSizes()[4]];
        this.encodeUInts(values, buffer);
        this.writeBytes(buffer);
    }

    public void writeUShort(int value)
    {
        int[] data = new int[1];
        data [0] = value;

        writeUShorts(data);
    }

    public void writeUShorts(int[] values)
    {
        byte[] buffer = new byte[values.length * TypeSizes.getSizes()[3]];
        this.encodeUShorts(values, buffer);
        this.writeBytes(buffer);
    }

    /**
     * These default decode hooks serve every reader that ReaderFactory does not build as a
     * BigEndianReader. The element count is the buffer length divided by the element size,
     * dropping any trailing bytes. FloatHelper.copy is given the full byte length of the buffer.
     */
    protected double[] decodeDoubles(byte[] buffer)
    {
        double[] d = new double[buffer.length / 8];
        FloatHelper.copy(SystemArray.wrap(buffer), 0, SystemArray.wrap(d), 0, buffer.length);

        return d;
    }

    protected float[] decodeFloats(byte[] buffer)
    {
        float[] f = new float[buffer.length / 4];
        FloatHelper.copy(SystemArray.wrap(buffer), 0, SystemArray.wrap(f), 0, buffer.length);

        return f;
    }

    protected int[] decodeInts(byte[] buffer)
    {
        int[] i = new int[buffer.length / 4];
        FloatHelper.copy(SystemArray.wrap(buffer), 0, SystemArray.wrap(i), 0, buffer.length);

        return i;
    }

    protected short[] decodeShorts(byte[] buffer)
    {
        short[] s = new short[buffer.length / 2];
        FloatHelper.copy(SystemArray.wrap(buffer), 0, SystemArray.wrap(s), 0, buffer.length);

        return s;
    }

    /**
     * Each group of four bytes becomes a long through BitConverter.toUInt32 at offset i*4, so a
     * 6-byte buffer yields one value.
     */
    protected long[] decodeUInts(byte[] buffer)
    {
        long[] uints = new long[buffer.length / 4];

        for (int i = 0; i < uints.length; i++)
        {
            uints[i] = BitConverter.toUInt32(buffer, i * 4);
        }

        return uints;
    }

    /**
     * Each pair of bytes is converted by BitConverter.toUInt16 at offset i*2, and an odd last byte
     * is ignored.
     */
    protected int[] decodeUShorts(byte[] buffer)
    {
        int[] shorts = new int[buffer.length / 2];

        for (int i = 0; i < buffer.length / 2; i++)
        {
            shorts[i] = BitConverter.toUInt16(buffer, i * 2);
        }

        return shorts;
    }

    /**
     * The copy covers input.length times four bytes, so output must hold at least that many.
     */
    protected void encodeInts(int[] input, byte[] output)
    {
        FloatHelper.copy(SystemArray.wrap(input), 0, SystemArray.wrap(output), 0, input.length * 4);
    }

    /**
     * Each value is converted by BitConverter.getBytesUInt32, and its first four bytes are placed
     * at offset i*4, so output needs four bytes per input value.
     */
    protected void encodeUInts(long[] input, byte[] output)
    {
        for (int i = 0; i < input.length; i++)
        {
            byte[] bytes = BitConverter.getBytesUInt32(input[i]);
            output[(i * 4) + 0] = bytes[0];
            output[(i * 4) + 1] = bytes[1];
            output[(i * 4) + 2] = bytes[2];
            output[(i * 4) + 3] = bytes[3];
        }
    }

    protected void encodeShorts(short[] input, byte[] output)
    {
        FloatHelper.copy(SystemArray.wrap(input), 0, SystemArray.wrap(output), 0, input.length * 2);
    }

    /**
     * The pattern matches encodeUInts, with two bytes from BitConverter.getBytesUInt16 placed at
     * offset i*2.
     */
    protected void encodeUShorts(int[] input, byte[] output)
    {
        for (int i = 0; i < input.length; i++)
        {
            byte[] bytes = BitConverter.getBytesUInt16(input[i]);
            output[(i * 2) + 0] = bytes[0];
            output[(i * 2) + 1] = bytes[1];
        }
    }

    protected void encodeFloats(float[] input, byte[] output)
    {
        FloatHelper.copy(SystemArray.wrap(input), 0, SystemArray.wrap(output), 0, input.length * 4);
    }

    /**
     * Doubles take eight bytes each, so output must hold input.length times eight bytes.
     */
    protected void encodeDoubles(double[] input, byte[] output)
    {
        FloatHelper.copy(SystemArray.wrap(input), 0, SystemArray.wrap(output), 0, input.length * 8);
    }
}
