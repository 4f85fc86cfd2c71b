package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.objects.ObjectValue;

/**
 * EMF+ Object Record contains the definition of an EMF+ graphics object.
 */
public final class ObjectRecord extends ObjectRecordBase
{
    private int totalObjectSize;
    private ObjectValue objectValue;

    public ObjectRecord(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * A field that indicates whether the object data is spread across two or more records.
     *
     * @return TRUE if the object is continued in the next record.
     */
    public boolean isContinuable()
    {
        // Tests bit 15 of the flags, mask 0x8000. Any negative flags value reports true.
        return hasFlag(15);
    }

    /**
     * Contains the graphic object type of the object defined or continued in this record.
     *
     * @return the graphic object type.
     */
    public byte getObjectType()
    {
        // Keeps bits 8-14 and shifts them down by 8, leaving out the continuation bit 15. For
        // example, flags 0x8305 gives 3.
        return (byte) ((getFlags() & 0x7f00) >> 8);
    }

    /**
     * Contains the object ID of the object defined in this record.
     *
     * @return Unique ID of the object
     */
    public byte getObjectId()
    {
        // Returns the low byte of the flags. For example, flags 0x8305 gives 5.
        return getObjectId2();
    }

    public int getTotalObjectSize()
    {
        return totalObjectSize;
    }

    public void setTotalObjectSize(int totalObjectSize)
    {
        this.totalObjectSize = totalObjectSize;
    }

    public ObjectValue getObject()
    {
        return objectValue;
    }

    public void setObject(ObjectValue objectValue)
    {
        this.objectValue = objectValue;
    }
}
