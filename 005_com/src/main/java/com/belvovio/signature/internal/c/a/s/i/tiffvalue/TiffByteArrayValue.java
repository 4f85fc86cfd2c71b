/*
 * Holds a byte array tag value with an element size of 1, so up to four bytes sit inline in the
 * entry and longer arrays go to a separate data area. writeTo emits only the out-of-line bytes and
 * returns how many it wrote. writeBody reads values back either from the current position or after
 * seeking, and copyTo fills a copy from ArrayCopies before the base copy runs.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvalue;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArrayCopies;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.tiff.image.TiffTag;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public final class TiffByteArrayValue extends TiffArrayValue
{

    private byte[] values;

    public TiffByteArrayValue(int tagID)
    {
        super(tagID);
    }

    /**
     * Stores the caller's array as it is, with no copy and no type check, so later changes to that
     * array show through here.
     */
    public void setValues(byte[] value)
    {
        this.values = value;
    }

    @Override
    public SystemArray getArray()
    {
        return SystemArray.wrap(values);
    }

    @Override
    public long elementSize()
    {
        return 1;
    }

    @Override
    public int getType()
    {
        return 1;
    }

    @Override
    public Object getValue()
    {
        return values;
    }

    @Override
    public void setValue(Object value)
    {
        // A null value passes and clears the stored array, while any other type that is not byte[]
        // throws.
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

        long count = 0;
        // Arrays of four bytes or fewer return 0 and write nothing, because writeValue has already
        // put them inline; for example, 6 bytes are written and 6 is returned.
        if ((values != null) && (values.length > 4))
        {
            dataStream.writeBytes(values);
            count = TypeHelper.round(values.length, 9);
        }

        return count;
    }

    @Override
    protected void writeBody(LittleEndianReader stream, long length)
    {
        // length is an element count here; four bytes or fewer are read straight from the current
        // position, and longer values are read only after seeking to the position taken from
        // disposeOwnedStream.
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
    protected TiffTag createInstance()
    {
        return new TiffByteArrayValue(getTagId());
    }

    @Override
    protected void copyTo(TiffTag result)
    {
        ((TiffByteArrayValue) result).values =
                ArrayCopies.copyBytes(values);
        super.copyTo(result);
    }

    @Override
    protected void writeValue(LittleEndianReader stream)
    {
        stream.writeBytes(values);
        // Pads the value out to the 4-byte field, so 3 values are followed by 1 zero byte.
        stream.writeBytes(new byte[4 - (values.length)]);
    }
}
