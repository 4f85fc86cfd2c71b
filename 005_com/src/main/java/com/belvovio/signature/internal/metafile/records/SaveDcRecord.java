package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

/**
 * Record that holds a single int, savedDc, on top of the parent's fields.
 */
public class SaveDcRecord extends BaseRecord
{
    private int savedDc;

    public SaveDcRecord(MetaRecord record)
    {
        super(record);
    }

    /**
     * Builds a standalone record with a fixed type code. The other constructor takes its whole
     * header from an existing record instead.
     */
    public SaveDcRecord()
    {
        setType(33);
    }

    public final void setSavedDc(int value)
    {
        savedDc = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A string that represents the current object.
     */
    @Override
    public String toString()
    {
        return StringUtils.format("{0}, SavedDc: {1}", super.toString(), savedDc);
    }

    protected final boolean equalsSaveDc(SaveDcRecord other)
    {
        // The parent's comparison runs first, then savedDc. other must be non-null.
        return super.equalsBaseRecord(other) && savedDc == other.savedDc;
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

        return ObjectExtensions.getType(obj) == (ObjectExtensions.getType(this)) && equalsSaveDc((SaveDcRecord) obj);
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:Object"/>.
     */
    @Override
    public int hashCode()
    {
        // savedDc is already an int, so it is XORed in directly with no truncation.
        return (super.hashCode() * 397) ^ savedDc;
    }
}
