package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

/**
 * Record that holds one object handle and extends MetaRecord directly.
 */
public class HandleRecord extends MetaRecord
{
    private long handle;

    public HandleRecord(MetaRecord record)
    {
        super(record);
    }

    public final void setHandle(long value)
    {
        handle = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A string that represents the current object.
     */
    @Override
    public String toString()
    {
        return StringUtils.format("{0}, IhObject: {1:X4}", super.toString(), handle);
    }

    protected final boolean equalsHandle(HandleRecord other)
    {
        // Compares the base header (type, size and offset) and then the handle. other must be
        // non-null.
        return super.equalsRecord(other) && this.handle == other.handle;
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

        return ObjectExtensions.getType(obj) == (ObjectExtensions.getType(this)) && equalsHandle((HandleRecord) obj);
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:Object"/>.
     */
    @Override
    public int hashCode()
    {
        // The handle is truncated to its low 32 bits for hashing. Handles that differ only above
        // bit 31 collide but stay unequal.
        return (super.hashCode() * 397) ^ (int) handle;
    }
}
