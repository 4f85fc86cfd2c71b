package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.external.vendor.core.ms.System.ObjectHelper;

/**
 * Abstract base that adds an int flag word to MetaRecord.
 */
public abstract class FlaggedRecord  extends MetaRecord {

    private int flags;

    protected FlaggedRecord(MetaRecord baseRecord)
    {
        super(baseRecord);
    }

    /**
     * Sets the flags.
     *
     */
    public final void setFlags(int value) {
        this.flags = value;
    }

    /**
     * Helper method that allows easier derived record comparison.
     *
     * @param other The other record.
     * @return <c>true</c> if the records are the same.
     */
    protected final boolean sameAs(FlaggedRecord other) {
        // The whole 32-bit flags value is compared, not just the part that is hashed.
        return super.sameAs(other) && flags == other.flags;
    }

    /**
     * Determines whether the specified <see cref="object"/> is equal to this instance.
     *
     * @param obj The object to compare with the current object.
     * @return <c>true</c> if the specified <see cref="object"/> is equal to this instance; otherwise, <c>false</c>.
     */
    public boolean equals(Object obj)
    {
        if (ObjectHelper.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj))
        {
            return true;
        }
        if (ObjectHelper.getType(obj) !=
                ObjectHelper.getType(this))
        {
            return false;
        }

        return sameAs((FlaggedRecord)obj);
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
     */
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // Only the low 16 bits enter the hash, so flags 0x10001 and 0x0001 hash alike but are not
        // equal. This still keeps the contract, because equal records always hash equal.
        hashCode = (hashCode * 397) ^ (flags & 65535);
        return hashCode;
    }
}
