/*
 * Holds a raw byte tag value and extends TiffTag directly, so it works out its count and length
 * itself rather than through the array base class. The count is the number of bytes, and the
 * length equals the count once it passes four. writeData then writes the position, and otherwise
 * puts the bytes inline with zero padding. writeTo emits only the out-of-line bytes, and writeBody
 * reads them back in place or after a seek.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvalue;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArrayCopies;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.tiff.image.TiffTag;

public final class TiffUndefinedValue extends TiffTag
{

    private byte[] values;

    public TiffUndefinedValue(int tagID)
    {
        super(tagID);
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getValues()
    {
        return values;
    }

    public void setValues(byte[] value)
    {
        this.values = value;
    }

    @Override
    public long getCount()
    {
        long count = 0;
        if (values != null)
        {
            count = TypeHelper.round(values.length, 9);
        }
        return count;
    }

    @Override
    public int getType()
    {
        return 7;
    }

    @Override
    public long getLength()
    {
        long length = getCount();
        // The element size is 1, so the length is the count: 5 bytes give 5, and 4 bytes give 0.
        if (TypeHelper.round(length, 10) <= 4)
        {
            length = 0;
        }

        return length;
    }

    @Override
    public Object getValue()
    {
        return values;
    }

    @Override
    public void setValue(Object value)
    {
        if (value != null && !TypeHelper.isInstance(value, byte[].class))
        {
            throw new ArgumentException("Only byte array is supported.");
        }
        values = TypeHelper.asType(value, byte[].class);
    }

    @Override
    public long writeTo(LittleEndianReader dataStream)
    {
        if (dataStream == null)
        {
            throw new ArgumentNullException("dataStream");
        }

        long length = 0;
        // Four bytes or fewer were already written inline by writeData, so nothing is written here
        // and 0 is returned.
        if (values != null && values.length > 4)
        {
            dataStream.writeBytes(values);
            length = TypeHelper.round(values.length, 9);
        }
        return length;
    }

    @Override
    protected void writeBody(LittleEndianReader stream, long length)
    {
        // Four bytes or fewer are read from the current position, and longer values are read after
        // seeking to the position from disposeOwnedStream.
        if (TypeHelper.round(length, 10) <= 4)
        {
            values = new byte[(int) TypeHelper.round(length, 10)];
            stream.readFully(values);
        }
        else
        {
            stream.seekTo(TypeHelper.roundUp(stream.disposeOwnedStream(), 10), 0);
            values = stream.readBytes(length);
        }
    }

    @Override
    protected void writeData(LittleEndianReader stream, long position)
    {
        // Tests the count rather than getLength, which gives the same split because each element
        // is one byte.
        if (TypeHelper.round(getCount(), 10) > 4)
        {
            stream.writeUInt(position);
        }
        else
        {
            if (values != null)
            {
                stream.writeBytes(values);
                // For example, 3 bytes are followed by 1 zero byte to fill the field.
                stream.writeBytes(new byte[4 - values.length]);
            }
            else
            {
                // A null value writes four zero bytes.
                stream.writeBytes(new byte[4]);
            }
        }
    }

    @Override
    protected TiffTag createInstance()
    {
        return new TiffUndefinedValue(getTagId());
    }

    @Override
    protected void copyTo(TiffTag result)
    {
        ((TiffUndefinedValue) result).values =
                ArrayCopies.copyBytes(values);
        super.copyTo(result);
    }
}
