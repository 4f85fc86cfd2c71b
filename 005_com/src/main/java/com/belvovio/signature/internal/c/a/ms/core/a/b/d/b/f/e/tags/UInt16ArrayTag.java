/*
 * Holds a TIFF tag of unsigned 16-bit values, kept in an int array, and reads or writes them
 * through a TiffStream. At most two values (four bytes) fit inline in the entry and are written by
 * writeValue. Larger arrays are written by writeData, and readValues reaches them by seeking to
 * the offset stored in the entry.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.vendor.runtime.ms.types.TypeConverter;
import com.belvovio.signature.internal.ms.core.io.buffer.ArrayUtils;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;
import com.belvovio.signature.internal.vendor.runtime.ms.core.imaging.codec.raster.common.formats.tiff.io.TiffStream;

public final class UInt16ArrayTag extends ArrayTag {
    public UInt16ArrayTag(int tagId) {
        super(tagId);
    }

    /**
     * Each element holds one unsigned 16-bit value widened to an int. The array may be null.
     */
    private int[] data;

    public int[] getValues() {
        return data;
    }

    public void setValues(int[] value) {
        data = value;
    }

    @Override
    public long getElementSize() {
        return 2;
    }

    @Override
    public ArrayConverter getArray() {
        return ArrayConverter.fromUInt16Array(data);
    }

    @Override
    public int getTagType() {
        return 3;
    }

    @Override
    public Object getValue() {
        return data;
    }

    @Override
    public void setValue(Object value) {
        if (value != null && !TypeConverter.is(value, int[].class)) {
            throw new ArgumentException2("Only ushort array is supported.");
        }

        data = TypeConverter.as(value, int[].class);
    }

    @Override
    public long writeData(TiffStream dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }

        long dataSize = 0;
        {
            // More than two values overflow the four-byte field, so they go to the data area. The
            // size is length times 2; for example, 5 values give 10 bytes.
            if ((data != null) && (data.length > 2)) {
                dataStream.writeUShortArray(data);
                dataSize = TypeConverter.castToUInt32(
                        TypeConverter.castToUInt32(TypeConverter.castToUInt32(data.length, 9), 10) * 2, 10);
            }
        }

        return dataSize;
    }

    @Override
    protected void readValues(TiffStream dataStream, long count) {
        // Both branches read count values. The large case first seeks to the offset read from the
        // entry.
        if (TypeConverter.castToUInt32(count, 10) <= 2) {
            data = dataStream.readUShortArrayUInt32(count);
        }
        else {
            dataStream.seek(TypeConverter.castToInt64(dataStream.readULong(), 10), 0);
            data = dataStream.readUShortArrayUInt32(count);
        }
    }

    @Override
    protected TiffTag createEmpty() {
        return new UInt16ArrayTag(getTagId());
    }

    @Override
    protected void copyTo(TiffTag tag) {
        UInt16ArrayTag uShort16ArrayTag = (UInt16ArrayTag) tag;
        // Sets the clone's values from ArrayUtils.copyUInt16, then lets the base class copy the
        // rest. The cast expects a tag made by createEmpty.
        uShort16ArrayTag.data = ArrayUtils.copyUInt16(data);
        super.copyTo(tag);
    }

    @Override
    protected void writeValue(TiffStream dataStream) {
        dataStream.writeUShortArray(data);
        // Pads the inline field to four bytes: one value gets 2 zero bytes and two values get
        // none. This needs non-null data with at most two values; otherwise the padding size is
        // negative.
        dataStream.write(new byte[4 - (data.length * 2)]);
    }
}
