package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.c.a.s.i.metafile4.MetafileImage;
import com.belvovio.signature.internal.core.lib.shared.imaging.enums.RecordType;
import com.belvovio.signature.internal.core.lib.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

/**
 * Base of every record kind here: a type code, a size and an offset, plus the image it belongs to
 * as context.
 */
public class MetaRecord extends CloneableObject
{
    private MetafileImage context;
    private long type;
    private int size;
    private long offset;

    public MetaRecord()
    {
    }

    /**
     * Copies the header fields. Context is copied as a reference, so both records point to the
     * same image object.
     */
    public MetaRecord(MetaRecord metaRecord)
    {
        this.context = metaRecord.context;
        this.setSize(metaRecord.getSize());
        this.setType(metaRecord.getType());
        // Offset is read straight from the field because the class has no getter for it.
        this.setOffset(metaRecord.offset);
    }

    public MetaRecord(MetafileImage context)
    {
        this.context = context;
    }

    public final MetafileImage getContext()
    {
        return context;
    }

    public final long getType()
    {
        return type;
    }

    public final void setType(long value)
    {
        type = value;
    }

    public final int getSize()
    {
        return size;
    }

    public final void setSize(int value)
    {
        size = value;
    }

    public final void setOffset(long value)
    {
        offset = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A string that represents the current object.
     */
    @Override
    public String toString()
    {
        return StringUtils.format("Type: {0}, Size: {1}, Offset: {2}", EnumUtils.formatEnum(RecordType.class, this.type), this.size, this.offset);
    }

    /**
     * other must be non-null. Context is never compared, only type, size and offset.
     */
    protected final boolean equalsRecord(MetaRecord other)
    {
        return this.type == other.type && this.size == other.size && this.offset == other.offset;
    }

    /**
     * Determines whether the specified object is equal to the current object.
     *
     * @param obj The object to compare with the current object.
     * @return <c>true</c> if the specified object  is equal to the current object; otherwise, <c>false</c>.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectExtensions.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, obj))
        {
            return true;
        }

        // The runtime types must match exactly, so a subclass never equals a base record with the
        // same header.
        return ObjectExtensions.getType(obj) == (ObjectExtensions.getType(this)) && equalsRecord((MetaRecord) obj);
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:Object"/>.
     */
    @Override
    public int hashCode()
    {
        // Offset is left out of the hash but checked in equals, so equal records still hash alike.
        // The (int) cast keeps only the low 32 bits of type. For example, type 34 and size 12 give
        // 13498 ^ 12 = 13494.
        return ((int) type * 397) ^ size;
    }
}
