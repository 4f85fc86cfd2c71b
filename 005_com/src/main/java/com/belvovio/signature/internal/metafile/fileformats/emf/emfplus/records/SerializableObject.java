/*
 * Holds a common data value, a byte buffer with a separately kept size, and a buffer object for an
 * object record.
 */
package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.metafile.fileformats.emf.dtyp.commondatastructures.CommonDataValue;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.consts.ValidTypes;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.objects.BufferObject;
import com.belvovio.signature.internal.metafile.internal.Exceptions.ArgumentException;

/**
 *
 * Represent an object record value.
 */
public final class SerializableObject extends ObjectRecordBase
{
    private CommonDataValue commonValue = new CommonDataValue();
    private int bufferSize;
    private byte[] buffer;
    private BufferObject bufferObject;

    public SerializableObject(EmfPlusRecord source)
    {
        super(source);
    }

    @Override
    public short getFlags()
    {
        return super.getFlags();
    }

    /**
     * Nonzero values throw ArgumentException before the base field changes; the base copy
     * constructor assigns flags directly, so it skips this check.
     */
    @Override
    public void setFlags(short flags)
    {
        if (flags != 0)
            throw new ArgumentException("value");

        super.setFlags(flags);
    }

    public CommonDataValue getCommonValue()
    {
        return commonValue;
    }

    /**
     * Validation runs first, so a rejected value leaves the field untouched; a null value throws
     * NullPointerException at toString. Accepted contents are written into the existing field
     * object through copyTo.
     */
    public void setCommonValue(CommonDataValue value)
    {
        if (!ValidTypes.contain(value.toString()))
            throw new ArgumentException("value");

        value.copyTo(this.commonValue);
    }

    public int getBufferSize()
    {
        return bufferSize;
    }

    /**
     * Not checked against the buffer's length.
     */
    public void setBufferSize(int bufferSize)
    {
        this.bufferSize = bufferSize;
    }

    public byte[] getBuffer()
    {
        return buffer;
    }

    public void setBuffer(byte[] buffer)
    {
        this.buffer = buffer;
    }

    public void setBufferObject(BufferObject bufferObject)
    {
        this.bufferObject = bufferObject;
    }
}
