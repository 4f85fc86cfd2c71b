/*
 * Holds an unsigned short array tag value kept in an int[] and written with writeUShorts at 2
 * bytes each, so up to two values fit the 4-byte entry field. writeTo writes longer arrays into
 * the data area, while writeValue puts short ones inline with zero padding. writeBody reads in
 * place for two values or fewer and seeks first otherwise.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvalue;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArrayCopies;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.tiff.image.TiffTag;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public final class TiffUShortArrayValue extends TiffArrayValue
{

    private int[] values;

    public TiffUShortArrayValue(int tagID)
    {
        super(tagID);
    }

    /**
     * Returns the internal array, not a copy of it.
     */
    public int[] getValues()
    {
        return values;
    }

    /**
     * Stores the reference as it is, and the values are not checked here.
     */
    public void setValues(int[] value)
    {
        this.values = value;
    }

    @Override
    public long elementSize()
    {
        return 2;
    }

    @Override
    public SystemArray getArray()
    {
        return SystemArray.wrap(values);
    }

    @Override
    public int getType()
    {
        return 3;
    }

    @Override
    public Object getValue()
    {
        return values;
    }

    @Override
    public void setValue(Object value)
    {
        if (value != null && !TypeHelper.isInstance(value, int[].class))
        {
            throw new ArgumentException("Only ushort array is supported.");
        }
        values = TypeHelper.asType(value, int[].class);
    }

    @Override
    public long writeTo(LittleEndianReader dataStream)
    {
        if (dataStream == null)
        {
            throw new ArgumentNullException("dataStream");
        }

        long count = 0;
        // Arrays of two values or fewer return 0 because they sit inline; for example, 4 values
        // write 8 bytes and return 8.
        if (values != null && values.length > 2)
        {
            dataStream.writeUShorts(values);
            count = TypeHelper.round(TypeHelper.round(TypeHelper.round(values.length, 9), 10) * 2, 10);
        }

        return count;
    }

    @Override
    protected void writeBody(LittleEndianReader stream, long length)
    {
        // length is the element count, and the seek is needed only when the data lives outside the
        // entry.
        if (TypeHelper.round(length, 10) <= 2)
        {
            values = stream.readUShorts(length);
        }
        else
        {
            stream.seekTo(TypeHelper.roundUp(stream.disposeOwnedStream(), 10), 0);
            values = stream.readUShorts(length);
        }
    }

    @Override
    protected TiffTag createInstance()
    {
        return new TiffUShortArrayValue(getTagId());
    }

    @Override
    protected void copyTo(TiffTag result)
    {
        ((TiffUShortArrayValue) result).values =
                ArrayCopies.copyUShorts(values);
        super.copyTo(result);
    }

    @Override
    protected void writeValue(LittleEndianReader stream)
    {
        stream.writeUShorts(values);
        // Pads the value out to four bytes, so a single value is followed by 2 zero bytes.
        stream.writeBytes(new byte[4 - (values.length * 2)]);
    }
}
