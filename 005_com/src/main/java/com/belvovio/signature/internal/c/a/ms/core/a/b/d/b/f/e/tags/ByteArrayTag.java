/*
 * Holds a TIFF tag whose value is a raw byte array, and moves it to and from a TiffStream. Arrays
 * of up to four bytes are stored inline in the tag entry and padded with zeros. Longer arrays are
 * written separately through writeData, and the entry holds the offset that writeValues emits.
 * readValues mirrors this: it reads small values inline and otherwise seeks to the stored offset.
 * getCount reports the array length, and getDataSize reports the out-of-line size, which is zero
 * for inline data.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.vendor.runtime.ms.types.TypeConverter;
import com.belvovio.signature.internal.ms.core.io.buffer.ArrayUtils;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;
import com.belvovio.signature.internal.vendor.runtime.ms.core.imaging.codec.raster.common.formats.tiff.io.TiffStream;

public final class ByteArrayTag extends TiffTag {
    public ByteArrayTag(int tagId) {
        super(tagId);
    }

    /**
     * Backing array. It may be null, which counts as zero values and is written as four zero bytes
     * inline.
     */
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        data = value;
    }

    /**
     * <p>Count of values of specified type stored in tag class instance.</p>
     *
     * @return UInt32 eValue
     */
    @Override
    public long getCount() {
        // Null data reports a count of zero; otherwise the count is the array length.
        long eValue = 0;
        if (data != null) {
            eValue = TypeConverter.castToUInt32(data.length, 9);
        }

        return eValue;
    }

    @Override
    public int getTagType() {
        return 7;
    }

    /**
     * <p>Size of data in container in bytes.</p>
     *
     * @return UInt32 eValue
     */
    @Override
    public long getDataSize() {
        long eValue = getCount();
        // Counts of four or fewer fit in the entry itself, so no separate data block is needed.
        // For example, 3 bytes gives a size of 0 and 10 bytes gives 10.
        if (TypeConverter.castToUInt32(eValue, 10) <= 4) {
            eValue = 0;
        }

        return eValue;
    }

    @Override
    public Object getValue() {
        return data;
    }

    @Override
    public void setValue(Object value) {
        // Null passes this check and clears the data.
        if (value != null && !TypeConverter.is(value, byte[].class)) {
            throw new ArgumentException2("Only byte array is supported.");
        }

        data = TypeConverter.as(value, byte[].class);
    }

    @Override
    public long writeData(TiffStream dataStream) {
        if (dataStream == null) {
            throw new ArgumentNullException2("dataStream");
        }

        long dataSize = 0;
        {
            // Only arrays longer than four bytes go to the data area. Shorter or null data was
            // written inline by writeValues, so this returns 0.
            if ((data != null) && (data.length > 4)) {
                dataStream.write(data);
                dataSize = TypeConverter.castToUInt32(data.length, 9);
            }
        }

        return dataSize;
    }

    @Override
    protected void readValues(TiffStream dataStream, long count) {
        if (TypeConverter.castToUInt32(count, 10) <= 4) {
            data = new byte[(int) TypeConverter.castToUInt32(count, 10)];
            dataStream.read(data);
        }
        else {
            // Large values: the entry holds an offset, read as an unsigned long, and the stream
            // seeks to it before reading count bytes.
            dataStream.seek(TypeConverter.castToInt64(dataStream.readULong(), 10), 0);
            data = dataStream.readUByteArrayUInt32(count);
        }
    }

    @Override
    protected void writeValues(TiffStream dataStream, long currentOffset) {
        // Matches writeData: when the count exceeds four, the entry holds only the offset of the
        // separately written data.
        if (TypeConverter.castToUInt32(getCount(), 10) > 4) {
            dataStream.writeULong(currentOffset);
        }
        else {
            if (data != null) {
                dataStream.write(data);
                // Pads the value to the four-byte field. For example, 3 bytes are followed by 1
                // zero byte.
                dataStream.write(new byte[4 - data.length]);
            }
            else {
                dataStream.write(new byte[4]);
            }
        }
    }

    @Override
    protected TiffTag createEmpty() {
        return new ByteArrayTag(getTagId());
    }

    @Override
    protected void copyTo(TiffTag tag) {
        ByteArrayTag byteArrayTag = (ByteArrayTag) tag;
        // Sets the clone's data from ArrayUtils.copyByte of this array, then lets the base class
        // copy its own state. The cast expects a tag made by createEmpty.
        byteArrayTag.data = ArrayUtils.copyByte(data);
        super.copyTo(tag);
    }
}
