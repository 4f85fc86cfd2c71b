/*
 * Represents a TIFF tag whose type is kept only as a raw code, along with a count and one extra
 * long value recorded at construction. It can report its id, type and count, give a readable
 * summary, and be cloned through createEmpty. Every operation that would read, write, size or
 * access the value throws NotImplementedException.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags;

import com.belvovio.signature.internal.vendor.runtime.ms.types.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.convert.UInt32Parser;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;
import com.belvovio.signature.internal.vendor.runtime.ms.core.imaging.codec.raster.common.formats.tiff.enums.TiffDataTypes;
import com.belvovio.signature.internal.vendor.runtime.ms.core.imaging.codec.raster.common.formats.tiff.enums.TiffTagIds;
import com.belvovio.signature.internal.vendor.runtime.ms.core.imaging.codec.raster.common.formats.tiff.io.TiffStream;

public final class UndefinedTag extends TiffTag {
    /**
     * Stream given at construction. Here it is only passed on to clones in createEmpty.
     */
    private final TiffStream dataStream;
    private final long count;
    private final int typeCode;
    /**
     * Raw value that only toString and createEmpty use.
     */
    private final long undefinedValue;

    public UndefinedTag(TiffStream dataStream, int typeCode, int tagId, long count, long undefinedValue) {
        super(tagId);

        this.dataStream = dataStream;
        this.count = count;
        this.typeCode = typeCode;
        this.undefinedValue = undefinedValue;
    }

    @Override
    public long getCount() {
        return count;
    }

    @Override
    public int getTagType() {
        // Narrows the stored code to an unsigned 16-bit type value.
        return TypeConverter.castToUInt16(typeCode, 8);
    }

    @Override
    public long getDataSize() {
        throw new NotImplementedException();
    }

    @Override
    public Object getValue() {
        throw new NotImplementedException();
    }

    @Override
    public void setValue(Object value) {
        throw new NotImplementedException();
    }

    @Override
    public long writeData(TiffStream dataStream) {
        throw new NotImplementedException();
    }

    @Override
    public String toString() {
        // Builds text like "Tag: <name> Type: <name> Count: 3 Undefined value: 12". The tag id and
        // type are looked up as names in TiffTagIds and TiffDataTypes.
        return Strings.concat(new String[]{"Tag: ", EnumBase.getName(TiffTagIds.class, getTagId()), " Type: ", EnumBase.getName(TiffDataTypes.class, getTagType()), " Count: ", UInt32Parser.toString(getCount()), " Undefined value: ", UInt32Parser.toString(undefinedValue)});
    }

    @Override
    protected void readValues(TiffStream dataStream, long count2) {
        throw new NotImplementedException();
    }

    @Override
    protected void writeValues(TiffStream dataStream, long currentOffset) {
        throw new NotImplementedException();
    }

    @Override
    protected TiffTag createEmpty() {
        // The copy carries the same stream, code, id, count and value, because these fields are
        // final and have no setters.
        return new UndefinedTag(dataStream, typeCode, getTagId(), count, undefinedValue);
    }
}
