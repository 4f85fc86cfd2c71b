/*
 * Reads and writes an escape record body as a signed type code, an unsigned 16-bit byte count and
 * that many data bytes. The size it reports is padded to an even number.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.metafiles.escape;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.wmf.records.BaseRecord;

import java.io.IOException;

public final class EscapeDataRecord extends BaseRecord
{
    short type;
    byte[] data;

    @Override
    public void read(byte[] buffer, int offset, int length) throws MetafileException, IOException
    {
        this.type = LittleEndianUtil.readShort(buffer, offset);
        offset += 2;
        int size = LittleEndianUtil.readUnsignedShort(buffer, offset);
        offset += 2;
        // The sum is taken as long, so a large offset plus size cannot overflow before it is
        // compared with the buffer end.
        if (offset + (long) size > buffer.length)
        {
            throw new MetafileException("META_ESCAPE record is too short.");
        }
        data = new byte[size];
        for (int i = 0; i < data.length; i++)
            data[i] = buffer[offset++];
    }

    @Override
    public int getRecordNumber()
    {
        return 0x626;
    }

    @Override
    public int getDataSize()
    {
        // This is four header bytes plus the data, rounded up: 5 data bytes give 9, which is
        // reported as 10.
        return LittleEndianUtil.roundUpToEven(4 + data.length);
    }

    @Override
    public int write(byte[] buffer, int offset)
    {
        LittleEndianUtil.writeShort(buffer, offset, this.type);
        offset += 2;
        // The short cast keeps the low 16 bits, so any length that read accepted as unsigned (up
        // to 65535) is written unchanged.
        LittleEndianUtil.writeShort(buffer, offset, (short) data.length);
        offset += 2;
        System.arraycopy(data, 0, buffer, offset, data.length);
        offset += data.length;
        return LittleEndianUtil.roundUpToEven(offset);
    }

    public short getType()
    {
        return type;
    }

    public byte[] getData()
    {
        return data;
    }
}
