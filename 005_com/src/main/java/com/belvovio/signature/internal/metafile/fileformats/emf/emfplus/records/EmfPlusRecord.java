package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.metafile.fileformats.emf.EmfRecordBase;

/**
 * Base class for EMF+ records.
 */
public class EmfPlusRecord extends EmfRecordBase
{
    private short type;
    private short flags;
    private int size;
    private int dataSize;

    public EmfPlusRecord()
    {
        // as we need a copy ctor, have to define empty ctor anyway
    }

    public EmfPlusRecord(EmfPlusRecord source)
    {
        // Reads through the source's getters, so a subclass source such as DrawArc supplies its
        // computed size. flags, size and dataSize are assigned directly, so subclass setter checks
        // do not run here.
        this();
        this.setType(source.getType());
        this.flags = source.getFlags();
        this.size = source.getSize();
        this.dataSize = source.getDataSize();
    }

    public short getType()
    {
        return type;
    }

    public void setType(short type)
    {
        this.type = type;
    }

    public short getFlags()
    {
        return flags;
    }

    public void setFlags(short flags)
    {
        this.flags = flags;
    }

    /**
     * Size - Size of the record, in bytes. This value is always an integral multiple of 4.
     *
     * @return Size of the record, in bytes.
     */
    public int getSize()
    {
        return size;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    /**
     * DataSize - Size of the data in the record, in bytes. This value is always an integral multiple of 4.
     *
     * @return Size of the data in the record, in bytes.
     */
    public int getDataSize()
    {
        return dataSize;
    }

    public void setDataSize(int dataSize)
    {
        this.dataSize = dataSize;
    }

    public byte getLowByte()
    {
        // Bits 0-7 of the flags. For example, flags 0x1234 gives 0x34.
        return (byte) (this.flags & 0xff);
    }


    public byte getHighByte()
    {
        // Masking before the shift drops the sign extension of the short. For example, flags
        // 0x8305 gives 0x83, which is -125 as a byte.
        return (byte) ((this.flags & 0xff00) >> 8);
    }

    public boolean hasFlag(int flag)
    {
        boolean result = false;
        // flag is a bit index. For example, hasFlag(13) tests mask 0x2000. For negative flags,
        // indexes 16-31 also report true because of sign extension.
        int mask = 1 << flag;
        if ((this.flags & mask) == mask)
            result = true;

        return result;
    }

    public byte getObjectId2()
    {
        // Returns the same value as getLowByte. Subclasses expose it as their object ID.
        return (byte) (this.flags & 0xff);
    }
}
