/*
 * Holds a record's destination coordinates, two byte counts and a raw data buffer. setData splits
 * that buffer into two parts: a string decoded from the first dataLength bytes as little-endian
 * UTF-16, and a copy of the next bufferSize bytes. setDataLength and setBufferSize must be called
 * before setData, because setData reads both to check and split the buffer. Equality and hashing
 * cover every field, including the two parts derived from the buffer.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.SystemArray;

/**
 * Record whose data buffer holds a text part followed by a block of raw bytes.
 * 
 */
public class BitmapDataRecord extends BaseRecord
{
    private long xDest;
    private long yDest;
    /**
     * Number of leading bytes of data that are decoded as text; setData requires it to lie between
     * 0 and data.length.
     */
    private long dataLength;
    /**
     * Number of bytes after the text part that are copied into decodedData; setData requires it to
     * fit in what remains of data after dataLength.
     */
    private long bufferSize;
    private byte[] data;
    /**
     * Derived by setData from the first dataLength bytes; it is null until setData succeeds.
     */
    private String encodedData;
    /**
     * Derived by setData as a new array of bufferSize bytes taken from data starting at offset
     * dataLength.
     */
    private byte[] decodedData;

    public BitmapDataRecord(MetaRecord record)
    {
        super(record);
    }

    public final void setXDest(long value)
    {
        xDest = value;
    }

    public final void setYDest(long value)
    {
        yDest = value;
    }

    public final long getDataLength()
    {
        return dataLength;
    }

    public final void setDataLength(long value)
    {
        dataLength = value;
    }

    public final long getBufferSize()
    {
        return bufferSize;
    }

    public final void setBufferSize(long value)
    {
        bufferSize = value;
    }

    public final void setData(byte[] value)
    {
        // The buffer is stored before the range check. If the check throws, data already holds the
        // new array while encodedData and decodedData keep their earlier values. A null value
        // fails at data.length with a NullPointerException.
        data = value;
        // the first dataLength bytes are text, the next bufferSize bytes are copied out as they are
        if (this.dataLength < 0 || this.dataLength > data.length
                || this.bufferSize < 0 || this.bufferSize > data.length - this.dataLength)
        {
            // The check compares bufferSize against data.length - dataLength instead of adding the
            // two counts, so the comparison cannot overflow. Example: with a 10-byte buffer and
            // dataLength 4, bufferSize may be 0 to 6, and bufferSize 7 lands here.
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2("value");
        }
        // UTF-16 uses two bytes per character, so dataLength 6 yields a three-character string.
        // The cast to int cannot truncate, because the check above keeps dataLength no larger than
        // an array length.
        encodedData = com.belvovio.signature.internal.encoding.Encoding.getLittleEndianUnicode().getString(data, 0, (int) this.dataLength);
        byte[] buffer = new byte[(int) this.bufferSize];
        // Copying starts just past the text part. With dataLength 4 and bufferSize 6, source bytes
        // 4 through 9 become buffer bytes 0 through 5.
        com.belvovio.signature.internal.core.engine.runtime.ms.System.ArrayCopy.copy(SystemArray.wrap(data), (int) this.dataLength, SystemArray.wrap(buffer), 0, (int) this.bufferSize);
        decodedData = buffer;
    }

    protected final boolean fieldsEqual(BitmapDataRecord rec)
    {
        // Compares the base fields first, then the four numbers, the raw buffer, and both derived
        // parts. Two records that received the same buffer with different counts therefore compare
        // unequal.
        return super.fieldsEqual(rec) && xDest == rec.xDest && yDest == rec.yDest && dataLength == rec.dataLength && bufferSize == rec.bufferSize && ArrayEquality.byteArrayEquals(
                data, rec.data) && com.belvovio.signature.internal.core.engine.runtime.ms.System.StringUtils.equalsNullSafe(this.encodedData, rec.encodedData) &&
                ArrayEquality.byteArrayEquals(decodedData, rec.decodedData);
    }
    /**
     * Determines whether the specified object is equal to the current object.
     * @param obj the object to compare with the current object.
     * @return <c>true</c> if the specified object is equal to the current object; otherwise, <c>false</c>.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        // Requires the exact same runtime type, so an instance of a subclass never equals a plain
        // BitmapDataRecord, even if every field matches.
        if (com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.getType(obj) !=
                com.belvovio.signature.internal.core.engine.runtime.ms.System.ObjectHelper.getType(this))
        {
            return false;
        }

        return fieldsEqual((BitmapDataRecord) obj);
    }


    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // Each step multiplies by 397 and XORs in the next field. The int cast keeps only the low
        // 32 bits of a long, so coordinates that differ only in their high bits hash the same.
        hashCode = (hashCode * 397) ^ (int) xDest;
        hashCode = (hashCode * 397) ^ (int) yDest;
        hashCode = (hashCode * 397) ^ (int) dataLength;
        hashCode = (hashCode * 397) ^ (int) bufferSize;
        hashCode = (hashCode * 397) ^ ((data != null) ? SystemArray.wrap(data).hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((encodedData != null) ? encodedData.hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((decodedData != null) ? SystemArray.wrap(decodedData).hashCode() : 0);
        return hashCode;
    }
}
