/*
 * Holds a double array tag value at 8 bytes per element, so any nonempty array exceeds the 4-byte
 * entry field and is stored out of line. writeTo writes the data and returns its size in bytes,
 * and writeBody always seeks before it reads. writeValue, the inline path, throws instead of
 * writing.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvalue;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArrayCopies;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.tiff.image.TiffTag;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public final class TiffDoubleArrayValue extends TiffArrayValue
{

    private double[] values;

    public TiffDoubleArrayValue(int tagID)
    {
        super(tagID);
    }

    @Override
    public SystemArray getArray()
    {
        return SystemArray.wrap(values);
    }

    @Override
    public int getType()
    {
        return 12;
    }

    @Override
    public long elementSize()
    {
        return 8;
    }

    @Override
    public Object getValue()
    {
        return values;
    }

    @Override
    public void setValue(Object value)
    {
        if (value != null && !TypeHelper.isInstance(value, double[].class))
        {
            throw new ArgumentException("Only double array is supported.");
        }
        // A null value is accepted and clears the array, while any other type that is not double[]
        // throws.
        values = TypeHelper.asType(value, double[].class);
    }

    @Override
    public long writeTo(LittleEndianReader dataStream)
    {
        if (dataStream == null)
        {
            throw new ArgumentNullException("dataStream");
        }

        double[] localValues = values;
        // A null or empty array is written as a single 0.0, so at least one value is always
        // emitted; the return value is computed from this substitute, so it is 8 in that case.
        if (values == null || values.length == 0)
        {
            localValues = new double[] { 0.0 };
        }

        dataStream.writeDoubles(localValues);
        // The byte count is the number of elements times 8, so 3 doubles return 24.
        return TypeHelper.round(TypeHelper.round(TypeHelper.round(localValues.length, 9), 10) * 8, 10);
    }

    @Override
    protected void writeBody(LittleEndianReader stream, long length)
    {
        // Unlike the other array types there is no inline case: length is taken as the element
        // count to read after seeking to the position from disposeOwnedStream.
        stream.seekTo(TypeHelper.roundUp(stream.disposeOwnedStream(), 10), 0);
        values = stream.readDoubles(length);
    }

    @Override
    protected TiffTag createInstance()
    {
        return new TiffDoubleArrayValue(getTagId());
    }

    @Override
    protected void copyTo(TiffTag result)
    {
        ((TiffDoubleArrayValue) result).values =
                ArrayCopies.copyDoubles(values);
        super.copyTo(result);
    }

    @Override
    protected void writeValue(LittleEndianReader stream)
    {
        throw new NotImplementedException("The tag value cannot fit 4 bytes.");
    }
}
