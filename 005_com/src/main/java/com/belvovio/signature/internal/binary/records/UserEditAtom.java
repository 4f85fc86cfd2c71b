/*
 * Record 4085 whose body is 28 or 32 bytes: a last viewed slide value, four skipped bytes, four
 * unsigned 32-bit references, a 16-bit view type, two more skipped bytes and an optional 32-bit
 * slide offset. size tracks which layout applies: readBody takes it from the header,
 * setLastSlideOffset switches it between 28 and 32, and writeBody emits the trailing offset only
 * when size exceeds 28.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.chart.layout.DocumentOperationException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class UserEditAtom extends RecordBase
{
    private int size = 28;
    private long lastViewedSlide = 0x00000100;
    private long documentRef;
    private long persistDirectoryRef;
    private long maxPersistId;
    private long persistPtrOffset;
    private int lastViewType;
    private long lastSlideOffset;

    public UserEditAtom()
    {
        getHeader().setRecordType(4085);
    }

    @Override
    protected void readBody(BinaryReader reader)
    {
        size = getHeader().getRecordLength();
        lastViewedSlide = reader.readUInt32();

        // skipped here; written back as a fixed value
        reader.readUInt16();
        reader.readByte();
        reader.readByte();

        documentRef = reader.readUInt32();
        persistDirectoryRef = reader.readUInt32();
        maxPersistId = reader.readUInt32();
        persistPtrOffset = reader.readUInt32();
        lastViewType = reader.readUInt16();

        // A shorter header length is treated as 28, and the rest of the body is not read.
        if (size < 28)
        {
            size = 28;
            return;
        }

        reader.readInt16();
        // Resets size to 28 before the length check, so only the 32-byte layout with a non-zero
        // offset keeps size 32; a 30-byte record reads its extra two bytes and is written back as
        // 28.
        setLastSlideOffset(0);

        switch (getHeader().getRecordLength())
        {
            case 28:
                break;

            case 30:
                reader.readInt16();
                break;

            case 32:
                setLastSlideOffset(reader.readUInt32());
                break;

            // Any other length of 28 or more, e.g. 29 or 36, is rejected.
            default:
                throw new DocumentOperationException("Wrong size of UserEditAtom.");
        }
    }

    @Override
    public void writeBody(BinaryWriter writer)
    {
        writer.writeUInt32(lastViewedSlide & 0xffffffffL);
        // Fills the four bytes skipped on read, keeping the body layout fixed.
        writer.writeInt32(0x030019A4);
        writer.writeUInt32(documentRef & 0xffffffffL);
        writer.writeUInt32(persistDirectoryRef & 0xffffffffL);
        writer.writeUInt32(maxPersistId & 0xffffffffL);
        writer.writeUInt32(persistPtrOffset & 0xffffffffL);
        writer.writeInt16((short)lastViewType);
        // Fills the two bytes skipped after the view type.
        writer.writeInt16((short)0x31C5);

        if (size > 28)
        {
            writer.writeUInt32(lastSlideOffset & 0xffffffffL);
        }
    }

    @Override
    public int getBodySize()
    {
        return size;
    }

    public final void setLastViewedSlide(long value)
    {
        lastViewedSlide = value;
    }

    public final long getDocumentRef()
    {
        return documentRef;
    }

    public final void setDocumentRef(long value)
    {
        documentRef = value;
    }

    public final int getPersistDirectoryRef()
    {
        // The narrowing cast turns a stored 4294967295 into -1; the setter masks -1 back to
        // 4294967295.
        return (int)persistDirectoryRef;
    }

    public final void setPersistDirectoryRef(int value)
    {
        persistDirectoryRef = value & 0xffffffffL;
    }

    public final long getMaxPersistId()
    {
        return maxPersistId;
    }

    public final void setMaxPersistId(long value)
    {
        maxPersistId = value;
    }

    public final void setPersistPtrOffset(long value)
    {
        persistPtrOffset = value;
    }

    public final int getLastViewType()
    {
        return lastViewType;
    }

    public final void setLastViewType(int value)
    {
        lastViewType = value;
    }

    public final long getLastSlideOffset()
    {
        return lastSlideOffset;
    }

    public final void setLastSlideOffset(long value)
    {
        // the optional trailing offset is only written when non-zero
        if ((value & 0xffffffffL) == 0L)
        {
            // Only the low 32 bits are checked, so 0x100000000 counts as zero and gives size 28,
            // while any other value gives 28 plus the four offset bytes.
            size = 28;
        }
        else
        {
            size = 32;
        }
        lastSlideOffset = value;
    }
}
