/*
 * Keeps a record's binary payload and splits it when the payload is assigned. setData takes the
 * whole byte array and, using the length and capacity already set, decodes the leading bytes as
 * ASCII text and copies the bytes that follow into a separate buffer. Length and capacity must
 * therefore be set before setData, because the split reads them at that moment and later changes
 * to them do not redo it. Equality and hashing cover the offset, length, capacity, the raw data
 * and both derived parts.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ArrayUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.SystemArray;

public class BinaryDataSettings extends BaseRecord
{

    public BinaryDataSettings(MetaRecord record)
    {
        super(record);
    }

    /**
     * Only written through setOffset2; it takes part in equals and hashCode and in nothing else
     * here.
     */
    private long offset5;
    private long length;
    private long capacity;
    private byte[] data;


    public final void setOffset2(long value)
    {
        offset5 = value;
    }

    public final long getLength()
    {
        return length;
    }

    public final void setLength(long value)
    {
        length = value;
    }

    public final long getCapacity()
    {
        return capacity;
    }

    public final void setCapacity(long value)
    {
        capacity = value;
    }

    public final void setData(byte[] value)
    {
        data = value;
        // the first length bytes hold the text, the next capacity bytes go to the buffer
        if (length < 0 || capacity < 0 || length > data.length || capacity > data.length - length)
        {
            throw new IndexOutOfBoundsException("Length and capacity exceed the record data size.");
        }
        text = Encoding.getASCII().getString(data, 0, (int) length);
        // This is a fresh array, so buffer does not share storage with data; with capacity 0 it is
        // empty and the copy moves nothing.
        byte[] buffer = new byte[(int) capacity];
        ArrayUtils.copy(SystemArray.wrap(data),
                (int) length,
                SystemArray.wrap(buffer), 0,
                (int) capacity);
        this.buffer = buffer;
    }

    private String text;


    private byte[] buffer;


    protected final boolean equalsBinaryDataSettings(BinaryDataSettings binaryDataSettings)
    {
        return super.equalsBaseRecord(binaryDataSettings)
                && (offset5 == binaryDataSettings.offset5
                && this.length == binaryDataSettings.length)
                && this.capacity == binaryDataSettings.capacity
                && ArrayEquality.byteArrayEquals(this.data, binaryDataSettings.data)
                && StringUtils.equalsNullSafe(this.text, binaryDataSettings.text)
                && ArrayEquality.byteArrayEquals(this.buffer, binaryDataSettings.buffer);
    }


    @Override
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
        {
            return false;
        }
        return this.equalsBinaryDataSettings((BinaryDataSettings) obj);
    }

    @Override
    public int hashCode()
    {
        int num = super.hashCode();
        num = (num * 397) ^ (int) this.offset5;
        num = (num * 397) ^ (int) this.length;
        num = (num * 397) ^ (int) this.capacity;
        num = (num * 397) ^ (this.data != null ? SystemArray.wrap(this.data).hashCode() : 0);
        num = (num * 397) ^ (this.text != null ? this.text.hashCode() : 0);
        num = (num * 397) ^ (this.buffer != null ? SystemArray.wrap(this.buffer).hashCode() : 0);
        return num;
    }
}
