package com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.tiff.TiffLongValue;
import com.belvovio.signature.internal.core.engine.imaging.fileformats.tiff.TiffSignedLongValue;
import com.belvovio.signature.internal.c.a.i.internal.bytes2.ByteConverter;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.core.engine.imaging.internal.environment.CategoryProvider;
import com.belvovio.signature.internal.core.engine.imaging.internal.primitives.TypeSizes;
import com.belvovio.signature.internal.core.engine.imaging.internal.sync.NodeContainer;

/// <summary>
/// Tiff data writer
/// </summary>
public class TiffDataWriter implements NodeContainer
{
    /**
     * All writes go to the stream's current position and advance it. setPosition moves the write
     * point.
     */
    private final OffsetStream stream;

    /// <summary>
    /// Initializes a new instance of the <see cref="TiffDataWriter"/> class.
    /// </summary>
    /// <param name="stream">Source stream.</param>
    public TiffDataWriter(OffsetStream stream)
    {
        this.stream = stream;
    }

    /// <summary>
    /// Gets the synchronize root.
    /// </summary>
    @Override
    public Object getSyncRoot()
    {
        // This exposes the stream's sync root so callers can lock the same object as other users
        // of the stream. No method here takes that lock itself, so a multi-step write needs the
        // caller to hold it.
        return this.stream.getSyncRoot();
    }

    public long getPosition()
    {
        return this.stream.getPosition();
    }

    public void setPosition(long value)
    {
        this.stream.setPosition(value);
    }

    /// <summary>
    /// Writes the specified buffer.
    /// </summary>
    /// <param name="buffer">The buffer.</param>
    /// <param name="offset">The offset.</param>
    /// <param name="count">The count.</param>
    public void write(byte[] buffer, int offset, int count)
    {
        this.stream.write(buffer, offset, count);
    }

    /// <summary>
    /// Writes the specified buffer.
    /// </summary>
    /// <param name="buffer">The buffer.</param>
    public void write(byte[] buffer)
    {
        this.stream.write(buffer);
    }

    /// <summary>
    /// Writes the double array.
    /// </summary>
    /// <param name="values">The values.</param>
    public void writeDoubleArray(double[] values)
    {
        // A null array throws NullPointerException here. An empty array writes a zero-length
        // buffer.
        byte[] data = new byte[values.length * TypeSizes.sizes()[12]];
        this.processWriteDataDouble(values, data);
        this.stream.write(data);
    }

    /// <summary>
    /// Writes the float array.
    /// </summary>
    /// <param name="values">The values.</param>
    public void writeFloatArray(float[] values)
    {
        byte[] data = new byte[values.length * 4];
        this.processWriteDataFloat(values, data);
        this.stream.write(data);
    }

    /// <summary>
    /// Writes the u rational array.
    /// </summary>
    /// <param name="pairs">The pairs.</param>
    public void writeURationalArray(TiffLongValue[] pairs)
    {
        for (int i = 0; i < pairs.length; i++)
        {
            TiffLongValue pair = pairs[i];

            // Each entry always takes 8 bytes: 4 numerator bytes, then 4 denominator bytes, the
            // layout readURationalArray expects. A null entry is written as 8 zero bytes, so later
            // entries keep their offsets.
            byte[] data = new byte[4];
            byte[] divisor = new byte[4];

            if (pair != null)
            {
                this.processWriteDataULong(new long[]
                    {
                        pair.getNominator()
                    }, data);
                this.processWriteDataULong(new long[]
                    {
                        pair.getDenominator()
                    }, divisor);
            }

            this.stream.write(data);
            this.stream.write(divisor);
        }
    }

    /// <summary>
    /// Writes the s rational array.
    /// </summary>
    /// <param name="pairs">The pairs.</param>
    public void writeSRationalArray(TiffSignedLongValue[] pairs)
    {
        for (int i = 0; i < pairs.length; i++)
        {
            TiffSignedLongValue pair = pairs[i];

            // Same layout as writeURationalArray, with signed values. For example, 2 pairs write
            // 16 bytes and a null pair writes zeros.
            byte[] data = new byte[4];
            byte[] divisor = new byte[4];

            if (pair != null)
            {
                this.processWriteDataLong(new int[]
                    {
                        pair.getNominator()
                    }, data);
                this.processWriteDataLong(new int[]
                    {
                        pair.getDenominator()
                    }, divisor);
            }

            this.stream.write(data);
            this.stream.write(divisor);
        }
    }

    /// <summary>
    /// Writes the s byte array.
    /// </summary>
    /// <param name="data">The data.</param>
    public void writeSByteArray(byte[] data)
    {
        // The bytes are written unchanged.
        this.stream.write(data);
    }

    /// <summary>
    /// Writes the s long array.
    /// </summary>
    /// <param name="values">The values.</param>
    public void writeSLongArray(int[] values)
    {
        byte[] data = new byte[values.length * TypeSizes.sizes()[9]];
        this.processWriteDataLong(values, data);
        this.stream.write(data);
    }

    /// <summary>
    /// Writes the s short.
    /// </summary>
    /// <param name="value">The value.</param>
    public void writeSShort(short value)
    {
        this.writeSShortArray(new short[]
            {
                value
            });
    }

    /// <summary>
    /// Writes the s short array.
    /// </summary>
    /// <param name="values">The values.</param>
    public void writeSShortArray(short[] values)
    {
        byte[] data = new byte[values.length * TypeSizes.sizes()[8]];
        this.processWriteDataShort(values, data);
        this.stream.write(data);
    }

    /// <summary>
    /// Writes the slong.
    /// </summary>
    /// <param name="value">The value.</param>
    public void writeSlong(int value)
    {
        this.writeSLongArray(new int[]
            {
                value
            });
    }

    /// <summary>
    /// Writes the u long.
    /// </summary>
    /// <param name="value">The value.</param>
    public void writeULong(long value)
    {
        // This goes through writeULongArray, so single values and arrays share the same size and
        // conversion.
        this.writeULongArray(new long[]
            {
                value
            });
    }

    /// <summary>
    /// Writes the u long array.
    /// </summary>
    /// <param name="values">The values.</param>
    public void writeULongArray(long[] values)
    {
        byte[] data = new byte[values.length * TypeSizes.sizes()[4]];
        this.processWriteDataULong(values, data);
        this.stream.write(data);
    }

    /// <summary>
    /// Writes the u short.
    /// </summary>
    /// <param name="value">The value.</param>
    public void writeUShort(int value)
    {
        this.writeUShortArray(new int[]
            {
                value
            });
    }

    /// <summary>
    /// Writes the u short array.
    /// </summary>
    /// <param name="values">The values.</param>
    public void writeUShortArray(int[] values)
    {
        byte[] data = new byte[values.length * TypeSizes.sizes()[3]];
        this.processWriteDataUShort(values, data);
        this.stream.write(data);
    }

    /// <summary>
    /// Processes the data for <see cref="writeSLongArray"/> methods
    /// </summary>
    /// <param name="values">Array of values to convert</param>
    /// <param name="data">Data buffer</param>
    protected void processWriteDataLong(int[] values, byte[] data)
    {
        // The whole data buffer is written after this call. Bytes the conversion leaves untouched
        // go out as zeros.
        ByteConverter.intsToBytes32(values, data);
    }

    /// <summary>
    /// Processes the data for <see cref="writeULongArray"/> methods
    /// </summary>
    /// <param name="values">Array of values to convert</param>
    /// <param name="data">Data buffer</param>
    protected void processWriteDataULong(long[] values, byte[] data)
    {
        // The target buffer's length sets how many bytes each value gets. The rational writers
        // pass a 4-byte buffer for one value.
        ByteConverter.longsToBytes(values, data);
    }

    /// <summary>
    /// Processes the data for <see cref="writeSShortArray"/> methods
    /// </summary>
    /// <param name="values">Array of values to convert</param>
    /// <param name="data">Data buffer</param>
    protected void processWriteDataShort(short[] values, byte[] data)
    {
        ByteConverter.shortsToBytes(values, data);
    }

    /// <summary>
    /// Processes the data for <see cref="writeUShortArray"/> methods
    /// </summary>
    /// <param name="values">Array of values to convert</param>
    /// <param name="data">Data buffer</param>
    protected void processWriteDataUShort(int[] values, byte[] data)
    {
        ByteConverter.intsToBytes16(values, data);
    }

    /// <summary>
    /// Processes the data for <see cref="writeFloatArray"/> methods
    /// </summary>
    /// <param name="values">Array of values to convert</param>
    /// <param name="data">Data buffer</param>
    protected void processWriteDataFloat(float[] values, byte[] data)
    {
        // This copies values.length * 4 bytes, so data must hold at least that many.
        // writeFloatArray allocates exactly that.
        CategoryProvider.arraycopy(ArrayFactory.toBuffer(values), 0, ArrayFactory.toBuffer(data), 0, values.length * 4);
    }

    /// <summary>
    /// Processes the data for <see cref="writeDoubleArray"/> methods
    /// </summary>
    /// <param name="values">Array of values to convert</param>
    /// <param name="data">Data buffer</param>
    protected void processWriteDataDouble(double[] values, byte[] data)
    {
        // This copies values.length * 8 bytes, so data must hold at least that many bytes.
        CategoryProvider.arraycopy(ArrayFactory.toBuffer(values), 0, ArrayFactory.toBuffer(data), 0, values.length * 8);
    }
}
