package com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.tiff.TiffLongValue;
import com.belvovio.signature.internal.core.engine.imaging.fileformats.tiff.TiffSignedLongValue;
import com.belvovio.signature.internal.core.engine.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.engine.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.bridge.ArrayHelper;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RefCountedStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes2.ByteConverter;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.core.engine.imaging.internal.environment.CategoryProvider;
import com.belvovio.signature.internal.core.engine.imaging.internal.environment.LongFormatter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

/// <summary>
/// Tiff data reader
/// </summary>
public class TiffDataReader
{
    /**
     * Exactly one of stream and data is set, depending on the constructor. A non-null data is what
     * selects the buffer path in every read.
     */
    private OffsetStream stream;
    private byte[] data;
    /**
     * Start of the view inside data. Positions passed to the read methods are relative to it. It
     * stays 0 for a stream-backed reader.
     */
    private int offset;
    /**
     * Size of the readable region, fixed at construction. Reads are clamped against it, not
     * against the whole buffer or the current stream length.
     */
    private final long length;
    /**
     * When false, reads past the end are truncated and negative element counts yield null instead
     * of throwing.
     */
    private boolean throwExceptions = true;

    /// <summary>
    /// Initializes a new instance of the <see cref="TiffDataReader"/> class.
    /// </summary>
    /// <param name="data">Data buffer.</param>
    public TiffDataReader(byte[] data)
    {
        // The guard avoids a NullPointerException here, so a null buffer reaches the
        // three-argument constructor and is reported as ArgumentNullException2.
        this(data, 0, data != null ? data.length : 0);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TiffDataReader"/> class.
    /// </summary>
    /// <param name="data">Data buffer.</param>
    /// <param name="startIndex">Start index of the data buffer.</param>
    /// <param name="dataLength">The length of the data.</param>
    /// <exception cref="ArgumentNullException">data</exception>
    /// <exception cref="ArgumentException">
    /// The start index should be positive number.;startIndex
    /// or
    /// The start index should be less than the byte array data length.;startIndex
    /// or
    /// The data length should be positive number.;dataLength
    /// or
    /// The data length is out of byte array bounds.;dataLength
    /// </exception>
    public TiffDataReader(byte[] data, int startIndex, int dataLength)
    {
        if (data == null)
        {
            throw new ArgumentNullException2("data");
        }

        if (startIndex < 0)
        {
            throw new ArgumentException2("startIndex", "The start index should be positive number.");
        }
        // A startIndex equal to data.length is allowed only with dataLength 0, which gives an
        // empty view at the end of the buffer.
        if (startIndex >= data.length && dataLength > 0)
        {
            throw new ArgumentException2("startIndex", "The start index should be less than the byte array data length.");
        }

        if (dataLength < 0)
        {
            throw new ArgumentException2("dataLength", "The data length should be positive number.");
        }
        if (startIndex + dataLength > data.length)
        {
            throw new ArgumentException2("dataLength", "The data length is out of byte array bounds.");
        }

        this.data = data;
        this.offset = startIndex;
        this.length = dataLength;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TiffDataReader"/> class.
    /// </summary>
    /// <param name="stream">Source stream.</param>
    public TiffDataReader(OffsetStream stream)
    {
        this.stream = stream;
        // The length is read once here. Bytes appended to the stream later are not readable
        // through this reader.
        this.length = stream.getLength();
    }

    public long getLength()
    {
        return this.length;
    }

    public void setThrowExceptions(boolean value)
    {
        throwExceptions = value;
    }

    /// <summary>
    /// Reads the bytes.
    /// </summary>
    /// <param name="array">The array.</param>
    /// <param name="arrayOffset">The array offset.</param>
    /// <param name="position">The position.</param>
    /// <param name="count">The count.</param>
    /// <returns>Number of bytes read.</returns>
    /// <exception cref="ArgumentException">The number of bytes to retrieve exceeds the array bounds.;count
    /// or
    /// Incorrect position specified. Must be positive number.;position</exception>
    /// <exception cref="ArgumentNullException">array</exception>
    public long readBytes(byte[] array, int arrayOffset, long position, long count)
    {
        if (array == null)
        {
            throw new ArgumentNullException2("array");
        }
        if (count + arrayOffset > array.length)
        {
            throw new ArgumentException2("count", "The number of bytes to retrieve exceeds the array bounds.");
        }

        if (position < 0)
        {
            throw new ArgumentException2("position", "Incorrect position specified. Must be positive number.");
        }

        // Only the buffer path uses absolutePosition. The stream path seeks to the relative
        // position.
        long absolutePosition = position + this.offset;
        // Clamps the read at the end of the region, never below zero. Example: length 100,
        // position 90, count 20 gives 20 - (110 - 100) = 10 bytes. Position 120, count 5 gives 0.
        long bytesToRead = MathUtils.max(0, count - MathUtils.max(0, position + count - this.length));
        if (this.data != null)
        {
            synchronized (this)
            {
                if (bytesToRead > 0)
                {
                    System.arraycopy(this.data, (int)(absolutePosition), array, arrayOffset, (int)(bytesToRead));
                }
            }
        }
        else
        {
            // Locking on the stream's sync root keeps the seek, read and position restore from
            // interleaving with other code that locks the same root.
            synchronized (this.stream.getSyncRoot())
            {
                // The stream position is saved and restored, so this read does not disturb
                // sequential access by others sharing the stream.
                long previousPosition = this.stream.getPosition();
                this.stream.seek(position, 0);
                // A short read from the stream throws even when throwExceptions is false.
                if (this.stream.read(array, arrayOffset, (int)(bytesToRead)) != bytesToRead)
                {
                    throw new ArgumentException2("count", StringHelper.concat(new String[] {"Cannot read ", LongFormatter.format(bytesToRead), " bytes from stream."}));
                }
                this.stream.setPosition(previousPosition);
            }
        }

        return bytesToRead;
    }

    /// <summary>
    /// Reads the bytes.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <param name="count">The count.</param>
    /// <returns>An array of byte elements.</returns>
    public byte[] readBytes(long position, long count)
    {
        // Bytes left from position to the end of the region, never negative. Example: length 100,
        // position 96 gives 4. A negative position counts as 0 here and is rejected later by
        // readBytes.
        long available = MathUtils.max(0, this.length - MathUtils.max(0, position));
        if (count > available)
        {
            if (this.throwExceptions)
            {
                throw new ArgumentException2("count", StringHelper.concat(new String[] {"Cannot read ", LongFormatter.format(count), " bytes, only ", LongFormatter.format(available), " bytes available."}));
            }

            // With exceptions off, a request for 8 bytes at position 96 of 100 returns a 4-byte
            // array instead of failing.
            count = available;
        }

        byte[] b = new byte[(int)count];
        readBytes(b, 0, position, count);
        return b;
    }

    /// <summary>
    /// Reads the double array.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <param name="count">The count.</param>
    /// <returns>An array of double elements.</returns>
    public double[] readDoubleArray(long position, long count)
    {
        double[] result = null;
        // The count is in elements, so the byte count is count * 8. A negative product returns
        // null when exceptions are off. After a truncated read only whole doubles are kept, e.g.
        // 12 bytes give 1 element.
        long totalBytes = count * 8;
        if (totalBytes < 0)
        {
            if (this.throwExceptions)
            {
                throw new ArgumentException2("count", StringHelper.concat(new String[] {"Total bytes count is negative. ", LongFormatter.format(count), "x8=", LongFormatter.format(totalBytes)}));
            }
        }
        else
        {
            byte[] r = this.readBytes(position, totalBytes);
            if (r != null)
            {
                result = this.processReadDataDouble(r);
            }
        }

        return result;
    }

    /// <summary>
    /// Reads the float array.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <param name="count">The count.</param>
    /// <returns>An array of float elements.</returns>
    public float[] readFloatArray(long position, long count)
    {
        float[] result = null;
        // Four bytes per element, with the same null and truncation behaviour as readDoubleArray.
        long totalBytes = count * 4;
        if (totalBytes < 0)
        {
            if (this.throwExceptions)
            {
                throw new ArgumentException2("count", StringHelper.concat(new String[] {"Total bytes count is negative. ", LongFormatter.format(count), "x4=", LongFormatter.format(totalBytes)}));
            }
        }
        else
        {
            byte[] r = this.readBytes(position, totalBytes);
            if (r != null)
            {
                result = this.processReadDataFloat(r);
            }
        }

        return result;
    }

    /// <summary>
    /// Reads the u rational array.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <param name="count">The count.</param>
    /// <returns>An array of TiffLongValue elements.</returns>
    public TiffLongValue[] readURationalArray(long position, long count)
    {
        TiffLongValue[] result = null;
        // Each rational takes 8 bytes, the layout writeURationalArray produces: 4 numerator bytes,
        // then 4 denominator bytes. Example: count 3 reads 24 bytes, decodes 6 values and builds 3
        // pairs.
        long totalBytes = count * 8;
        if (totalBytes < 0)
        {
            if (this.throwExceptions)
            {
                throw new ArgumentException2("count", StringHelper.concat(new String[] {"Total bytes count is negative. ", LongFormatter.format(count), "x8=", LongFormatter.format(totalBytes)}));
            }
        }
        else
        {
            byte[] readData = this.readBytes(position, totalBytes);
            if (readData != null)
            {
                long[] intermediate = this.processReadDataULong(readData);

                // An odd trailing value left by a truncated read is dropped by the integer
                // division.
                result = new TiffLongValue[intermediate.length / 2];
                for (int i = 0; i < result.length; i++)
                {
                    result[i] = new TiffLongValue(intermediate[i * 2], intermediate[(i * 2) + 1]);
                }
            }
        }

        return result;
    }

    /// <summary>
    /// Reads the s rational array.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <param name="count">The count.</param>
    /// <returns>An array of TiffSignedLongValue elements.</returns>
    public TiffSignedLongValue[] readSRationalArray(long position, long count)
    {
        TiffSignedLongValue[] result = null;
        // Same 8-byte pair layout as readURationalArray, decoded as signed values.
        long totalBytes = count * 8;
        if (totalBytes < 0)
        {
            if (this.throwExceptions)
            {
                throw new ArgumentException2("count", StringHelper.concat(new String[] {"Total bytes count is negative. ", LongFormatter.format(count), "x8=", LongFormatter.format(totalBytes)}));
            }
        }
        else
        {
            byte[] readData = this.readBytes(position, totalBytes);
            if (readData != null)
            {
                int[] intermediate = this.processReadDataLong(readData);

                result = new TiffSignedLongValue[intermediate.length / 2];
                for (int i = 0; i < result.length; i++)
                {
                    result[i] = new TiffSignedLongValue(intermediate[i * 2], intermediate[(i * 2) + 1]);
                }
            }
        }

        return result;
    }

    /// <summary>
    /// Reads the s byte array.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <param name="count">The count.</param>
    /// <returns>An array of byte elements.</returns>
    public byte[] readSByteArray(long position, long count)
    {
        // No conversion is needed; signed bytes and raw bytes share Java's byte type.
        return this.readBytes(position, count);
    }

    /// <summary>
    /// Reads the s long array.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <param name="count">The count.</param>
    /// <returns>An array of int elements.</returns>
    public int[] readSLongArray(long position, long count)
    {
        int[] result = null;
        long totalBytes = count * 4;
        if (totalBytes < 0)
        {
            if (this.throwExceptions)
            {
                throw new ArgumentException2("count", StringHelper.concat(new String[] {"Total bytes count is negative. ", LongFormatter.format(count), "x4=", LongFormatter.format(totalBytes)}));
            }
        }
        else
        {
            byte[] r = this.readBytes(position, totalBytes);
            if (r != null)
            {
                result = this.processReadDataLong(r);
            }
        }

        return result;
    }

    /// <summary>
    /// Reads the s short.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <returns>A short element.</returns>
    public short readSShort(long position)
    {
        // Returns 0 when nothing could be read, e.g. past the end with exceptions off. That is
        // indistinguishable from a stored zero.
        short[] r = this.readSShortArray(position, 1);
        short result = 0;
        if (r != null && r.length == 1)
        {
            result = r[0];
        }

        return result;
    }

    /// <summary>
    /// Reads the s short array.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <param name="count">The count.</param>
    /// <returns>An array of short elements.</returns>
    public short[] readSShortArray(long position, long count)
    {
        short[] result = null;
        long totalBytes = count * 2;
        if (totalBytes < 0)
        {
            if (this.throwExceptions)
            {
                throw new ArgumentException2("count", StringHelper.concat(new String[] {"Total bytes count is negative. ", LongFormatter.format(count), "x2=", LongFormatter.format(totalBytes)}));
            }
        }
        else
        {
            byte[] r = this.readBytes(position, totalBytes);
            if (r != null)
            {
                result = this.processReadDataShort(r);
            }
        }

        return result;
    }

    /// <summary>
    /// Reads the u long.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <returns>An unsigned long element.</returns>
    public long readULong(long position)
    {
        // As with readSShort, 0 is also the result when no value could be read.
        long[] r = this.readULongArray(position, 1);
        long result = 0;
        if (r != null && r.length == 1)
        {
            result = r[0];
        }

        return result;
    }

    /// <summary>
    /// Reads the u long array.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <param name="count">The count.</param>
    /// <returns>An array of unsigned long elements.</returns>
    public long[] readULongArray(long position, long count)
    {
        long[] result = null;
        // Each element takes 4 source bytes and is returned as a long.
        long totalBytes = count * 4;
        if (totalBytes < 0)
        {
            if (this.throwExceptions)
            {
                throw new ArgumentException2("count", StringHelper.concat(new String[] {"Total bytes count is negative. ", LongFormatter.format(count), "x4=", LongFormatter.format(totalBytes)}));
            }
        }
        else
        {
            byte[] r = this.readBytes(position, totalBytes);
            if (r != null)
            {
                result = this.processReadDataULong(r);
            }
        }

        return result;
    }

    /// <summary>
    /// Reads the unsigned short.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <returns>Unsigned short.</returns>
    public int readUShort(long position)
    {
        // As with readSShort, 0 is also the result when no value could be read.
        int[] r = this.readUShortArray(position, 1);
        int result = 0;
        if (r != null && r.length == 1)
        {
            result = r[0];
        }

        return result;
    }

    /// <summary>
    /// Reads the u short array.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <param name="count">The count.</param>
    /// <returns>An array of unsigned short elements.</returns>
    public int[] readUShortArray(long position, long count)
    {
        int[] result = null;
        // Each element takes 2 source bytes and is returned as an int.
        long totalBytes = count * 2;
        if (totalBytes < 0)
        {
            if (this.throwExceptions)
            {
                throw new ArgumentException2("count", StringHelper.concat(new String[] {"Total bytes count is negative. ", LongFormatter.format(count), "x2=", LongFormatter.format(totalBytes)}));
            }
        }
        else
        {
            byte[] r = this.readBytes(position, totalBytes);
            if (r != null)
            {
                result = this.processReadDataUShort(r);
            }
        }

        return result;
    }

    /// <summary>
    /// Creates the source stream.
    /// </summary>
    /// <param name="position">The position.</param>
    /// <returns>Offset source stream.</returns>
    public OffsetStream createSubStream(long position)
    {
        OffsetStream source;
        synchronized (RefCountedStream.syncRootOf(this.stream == null ? null : this.stream.getBaseStream()))
        {
            if (this.data != null)
            {
                // The sub-stream runs from position to the end of the view. Example: offset 10,
                // length 100, position 30 gives a 70-byte stream over data[40..110).
                int subLength = (int)(this.length - position);
                MemoryStream memStream =
                    new MemoryStream(this.data, this.offset + (int)(position), subLength);
                source = new OffsetStream(memStream, true);
            }
            else
            {
                // Unlike readBytes, this moves the stream's position and does not restore it.
                this.stream.seek(position, 0);
                ByteStream stream = this.stream.getBaseStream();
                source = new OffsetStream(stream);
            }
        }

        return source;
    }

    protected double[] processReadDataDouble(byte[] readData)
    {
        double[] result = new double[readData.length / 8];
        CategoryProvider.arraycopy(ArrayFactory.toBuffer(readData), 0, ArrayFactory.toBuffer(result), 0, result.length * 8);
        return result;
    }

    protected float[] processReadDataFloat(byte[] readData)
    {
        float[] result = new float[readData.length / 4];
        CategoryProvider.arraycopy(ArrayFactory.toBuffer(readData), 0, ArrayFactory.toBuffer(result), 0, result.length * 4);
        return result;
    }

    protected int[] processReadDataLong(byte[] readData)
    {
        int[] intermediate = ByteConverter.toInt32s(readData);
        return intermediate;
    }

    protected short[] processReadDataShort(byte[] readData)
    {
        short[] intermediate = ByteConverter.toShorts(readData);
        return intermediate;
    }

    protected long[] processReadDataULong(byte[] readData)
    {
        // Empty input returns a shared empty constant instead of calling the converter.
        if (readData.length == 0)
        {
            return ArrayHelper.EMPTY_LONGS;
        }

        long[] intermediate = ByteConverter.toLongs(readData);
        return intermediate;
    }

    protected int[] processReadDataUShort(byte[] readData)
    {
        // Empty input returns a shared empty constant instead of calling the converter.
        if (readData.length == 0)
        {
            return ArrayHelper.EMPTY_INTS;
        }

        int[] intermediate = ByteConverter.toInts(readData);
        return intermediate;
    }
}
