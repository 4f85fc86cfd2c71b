package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;

/**
 * Record that holds two long values on top of the parent's fields.
 */
public class LongPairRecord extends BaseRecord3
{
    private long firstValue;
    private long secondValue;

    public LongPairRecord(MetaRecord record)
    {
        super(record);
    }

    public final void setFirstValue(long value)
    {
        firstValue = value;
    }

    public final void setSecondValue(long value)
    {
        secondValue = value;
    }

    protected final boolean equalsLongPair(LongPairRecord other)
    {
        // The parent's comparison runs first and short-circuits. other must be non-null.
        return super.equalsBaseRecord3(other) && firstValue == other.firstValue && secondValue == other.secondValue;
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

        return ObjectExtensions.getType(obj) == (ObjectExtensions.getType(this)) && equalsLongPair((LongPairRecord) obj);
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:Object"/>.
     */
    @Override
    public int hashCode()
    {
        // The cast keeps only the low 32 bits of firstValue. For example, 1 and 0x100000001 hash
        // alike but are not equal.
        return (super.hashCode() * 397) ^ (int) firstValue;
    }
}
