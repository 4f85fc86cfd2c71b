package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;

/**
 * Record that holds a single long value on top of the parent's fields.
 */
public class LongValueRecord extends BaseRecord3
{
    private long value;

    public LongValueRecord(MetaRecord record)
    {
        super(record);
    }

    public final void setValue(long value)
    {
        this.value = value;
    }

    protected final boolean equalsLongValue(LongValueRecord other)
    {
        // The parent's comparison runs first, then value. other must be non-null.
        return super.equalsBaseRecord3(other) && this.value == other.value;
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

        return ObjectExtensions.getType(obj) == (ObjectExtensions.getType(this)) && equalsLongValue((LongValueRecord) obj);
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:Object"/>.
     */
    @Override
    public int hashCode()
    {
        // Only the low 32 bits of value reach the hash. For example, 5 and 0x100000005 hash alike
        // but are not equal.
        return (super.hashCode() * 397) ^ (int) value;
    }
}
