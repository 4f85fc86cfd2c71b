/*
 * Base for tags whose value is a primitive array: subclasses supply the array, the element size
 * and an inline writer, and this class works out the count and byte length from them. getLength
 * decides how the 4-byte entry field is filled: a nonzero length makes writeData write the passed
 * value as an unsigned int, while 0 means the data fits and writeValue writes it inline.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvalue;

import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.tiff.image.TiffTag;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public abstract class TiffArrayValue extends TiffTag
{

    @Override
    public final long getCount()
    {
        long count = 0;
        if (getArray() != null)
        {
            // The count is the number of elements in the wrapped array, not its size in bytes.
            count = TypeHelper.round(getArray().getLength(), 9);
        }

        return count;
    }

    public abstract long elementSize();

    // Values that fit into the 4-byte entry field report a length of 0
    @Override
    public final long getLength()
    {
        // Example: 3 elements of size 2 give 6, which is kept, while 2 elements give 4, which
        // becomes 0 below.
        long length = TypeHelper.round(TypeHelper.round(elementSize(), 10) * TypeHelper.round(getCount(), 10), 10);
        if (TypeHelper.round(length, 10) <= 4)
        {
            length = 0;
        }

        return length;
    }

    protected TiffArrayValue(int tagId)
    {
        super(tagId);
    }

    public abstract SystemArray getArray();

    @Override
    protected final void writeData(LittleEndianReader stream, long value)
    {
        if (TypeHelper.round(getLength(), 10) > 0)
        {
            stream.writeUInt(value);
        }
        else if (getArray() == null)
        {
            // A null array writes four zero bytes in place of any value.
            stream.writeInt(0);
        }
        else
        {
            writeValue(stream);
        }
    }

    protected abstract void writeValue(LittleEndianReader stream);
}
