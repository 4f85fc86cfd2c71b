/*
 * Holds a fixed-size array of integer elements in a binary data record whose data begins with a
 * six-byte header: count at offset 0, capacity at offset 2 and element size at offset 4, each an
 * unsigned 16-bit value. Elements follow the header back to back, each getEffectiveElementSize()
 * bytes long. The public constructor builds that header for new data, while the package
 * constructor and readBody fill it from a reader.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.binary.lang.TypeHelper;
import com.belvovio.signature.internal.binary.util.ByteUtils;
import com.belvovio.signature.internal.binary.util.UnsignedUtils;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.ms.System.StringUtils;

public class ElementArrayRecord extends BinaryDataRecord3
{
    private int count;
    private int elementSize;
    
    public ElementArrayRecord(int type, int count, int elementSize)
    {
        // The data length is the header plus count times the effective size; count 3 with
        // elementSize 2 gives 6 + 3 * 2 = 12 bytes, and elementSize 0xFFF0 counts as 4.
        super(type, 6 + (count & 0xFFFF) * (((elementSize & 0xFFFF) != 0xFFF0 ? elementSize : 4) & 0xFFFF));
        
        this.count = count;
        this.elementSize = elementSize;
        ByteUtils.writeShort(getData(), 0, count & 0xFFFF);
        // capacity: doubled from 4 until it reaches the element count
        int capacity = 4;
        // For count 5 the loop goes from 4 to 8 and stops; for any count from 0 to 4 the capacity
        // stays 4.
        while ((capacity & 0xFFFF) < (count & 0xFFFF))
        {
            capacity = (capacity & 0xFFFF) * 2;
            capacity &= 0xFFFF;
        }
        ByteUtils.writeShort(getData(), 2, (UnsignedUtils.intToUnsigned(capacity)) & 0xFFFF);
        ByteUtils.writeShort(getData(), 4, (UnsignedUtils.intToUnsigned(elementSize)) & 0xFFFF);
    }
    
    public final int getCount()
    {
        return count;
    }
    
    public final int getElementSize()
    {
        return elementSize;
    }
    
    public final long getElement(int index)
    {
        // The index is checked against the low 16 bits of count, the same value stored in the
        // header.
        if (index < 0 || index >= (getCount() & 0xFFFF))
        {
            throw new ArgumentOutOfRangeException2("index");
        }
        // A size outside 1..8 could not fit the eight-byte buffer below, so it is refused unless
        // it is the 0xFFF0 marker.
        if (!((getElementSize() & 0xFFFF) >= 1 && (getElementSize() & 0xFFFF) <= 8) && getElementSize() != 0xFFF0)
        {
            throw new InvalidOperationException2(
                    StringUtils.format("Size of element is {0}, but should be between 1 and 8 or 0xFFF0.", elementSize));
        }
        int elemSize = getEffectiveElementSize();
        // Element bytes go into the start of a zeroed eight-byte buffer, so ByteUtils.readLong
        // always has eight bytes to decode.
        byte[] raw = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
        System.arraycopy(getData(), 6 + index * (elemSize & 0xFFFF), raw, 0, (elemSize & 0xFFFF));
        
        long val = ByteUtils.readLong(raw);
        return TypeHelper.shiftRight(val,  11 );
    }
    
    public final void setElement(int index, long value)
    {
        if (index < 0 || index >= (getCount() & 0xFFFF))
        {
            throw new ArgumentOutOfRangeException2("index");
        }
        if (!((getElementSize() & 0xFFFF) >= 1 && (getElementSize() & 0xFFFF) <= 8) && getElementSize() != 0xFFF0)
        {
            throw new InvalidOperationException2(
                    StringUtils.format("Size of element is {0}, but should be between 1 and 8 or 0xFFF0.", elementSize));
        }
        int elemSize = getEffectiveElementSize();
        final byte[] buf = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
        // The whole value is encoded into eight bytes and only the first elemSize of them are
        // stored, so any bytes past the element size are dropped.
        ByteUtils.writeLong(buf, 0, value);
        System.arraycopy(buf, 0, getData(), 6 + index * (elemSize & 0xFFFF), elemSize & 0xFFFF);
    }
    
    public final byte[] getElementBytes(int index)
    {
        // No index or size check runs here, so an index past the data makes System.arraycopy
        // throw.
        int elemSize = getEffectiveElementSize();
        byte[] buf = new byte[elemSize & 0xFFFF];
        System.arraycopy(getData(), 6 + index * (elemSize & 0xFFFF), buf, 0, elemSize & 0xFFFF);
        return buf;
    }
    
    ElementArrayRecord(int type, int dataLength)
    {
        // A zero data length stays zero, and readBody returns early for it; any other length gets
        // six extra bytes for the header.
        super(type, dataLength == 0 ? dataLength : (dataLength + 6));
    }
    
    @Override
    void readBody(BinaryReader reader)
    {
        // A record with no data has no header, so count and element size keep their default of
        // zero.
        if (getDataLength() == 0)
        {
            return;
        }
        reader.readFully(getData(), 0, 6);
        count = ByteUtils.readUnsignedShort(getData(), 0) & 0xFFFF;
        elementSize = ByteUtils.readUnsignedShort(getData(), 4) & 0xFFFF;
        // The header read just before sets the real size: the buffer is resized to six plus count
        // times effective size before the elements are read into it.
        resizeData(6 + (count & 0xFFFF) * (getEffectiveElementSize() & 0xFFFF));
        reader.readFully(getData(), 6, (count & 0xFFFF) * (getEffectiveElementSize() & 0xFFFF));
    }
    
    // 0xFFF0 stands for elements of 4 bytes
    private int getEffectiveElementSize()
    {
        return (getElementSize() & 0xFFFF) != 0xFFF0 ? getElementSize() : 4;
    }
}
