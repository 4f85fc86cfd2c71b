/*
 * Records a tag entry whose type has no dedicated value class. It keeps the reader, the raw type,
 * the count and an undefined value given by the caller, and it exposes only the tag id, type,
 * count and a text description. Every method that reads, writes or handles a value throws
 * NotImplementedException, so such a tag can be reported but not read back, changed or written.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvalue;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.c.a.s.i.tiffconstants.TiffDataTypes;
import com.belvovio.signature.internal.c.a.s.i.tiffconstants.TiffTags;
import com.belvovio.signature.internal.tiff.image.TiffTag;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;
import com.belvovio.signature.internal.c.a.s.ms.System.Int64Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public final class TiffUnknownValue extends TiffTag
{

    /**
     * Used only in toString.
     */
    private final long undefinedValue;

    /**
     * Kept only so that createInstance can pass it to the copy; no method here reads from it.
     */
    private final LittleEndianReader stream;

    private final long count;

    private final int type;

    public TiffUnknownValue(LittleEndianReader reader, int tagType, int tag, long valueCount, long undefinedValue)
    {
        super(tag);
        this.stream = reader;
        this.count = valueCount;
        this.type = tagType;
        this.undefinedValue = undefinedValue;
    }

    @Override
    public long getCount()
    {
        return this.count;
    }

    @Override
    public int getType()
    {
        // Passes the stored type through lowBits with 8 before returning it.
        return TypeHelper.lowBits(this.type, 8);
    }

    @Override
    public long getLength()
    {
        throw new NotImplementedException();
    }

    @Override
    public Object getValue()
    {
        throw new NotImplementedException();
    }

    @Override
    public void setValue(Object value)
    {
        throw new NotImplementedException();
    }

    @Override
    public long writeTo(LittleEndianReader dataStream)
    {
        throw new NotImplementedException();
    }

    @Override
    public String toString()
    {
        // The tag and the type are shown by their names in TiffTags and TiffDataTypes, while the
        // count and the undefined value are shown as numbers.
        return StringUtils.concatAll(
                "Tag: ",
                Enum.getName(TiffTags.class, this.getTagId()),
                " Type: ",
                Enum.getName(TiffDataTypes.class, this.getType()),
                " Count: ",
                Int64Helper.longToString(this.getCount()),
                " Undefined value: ",
                Int64Helper.longToString(undefinedValue));
    }

    @Override
    protected void writeBody(LittleEndianReader stream, long length)
    {
        throw new NotImplementedException();
    }

    @Override
    protected void writeData(LittleEndianReader stream, long value)
    {
        throw new NotImplementedException();
    }

    @Override
    protected TiffTag createInstance()
    {
        // The copy shares the same reader object rather than getting its own.
        return new TiffUnknownValue(this.stream, this.type, this.getTagId(), this.count, this.undefinedValue);
    }
}
