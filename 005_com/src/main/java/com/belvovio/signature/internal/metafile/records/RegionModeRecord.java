package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.imaging.enums.RegionCombineMode;
import com.belvovio.signature.internal.core.lib.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

/**
 * Record that holds one region combine mode value on top of the parent's fields.
 */
public class RegionModeRecord extends BaseRecord2
{
    private long regionMode;

    public RegionModeRecord(MetaRecord record)
    {
        super(record);
    }

    public final long getRegionMode()
    {
        return regionMode;
    }

    public final void setRegionMode(long value)
    {
        regionMode = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A string that represents the current object.
     */
    @Override
    public String toString()
    {
        // The mode is printed by its RegionCombineMode name. The setter accepts any long, with no
        // range check.
        return StringUtils.format("{0}, RegionMode: {1}", super.toString(), EnumUtils.formatEnum(RegionCombineMode.class, getRegionMode()));
    }

    protected final boolean equalsRegionMode(RegionModeRecord other)
    {
        // The parent's comparison runs first, then the mode. other must be non-null.
        return super.equalsBaseRecord2(other) && this.regionMode == other.regionMode;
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

        return ObjectExtensions.getType(obj) == (ObjectExtensions.getType(this)) && equalsRegionMode((RegionModeRecord) obj);
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:Object"/>.
     */
    @Override
    public int hashCode()
    {
        // Only the low 32 bits of regionMode affect the hash. equals still compares the full long.
        return (super.hashCode() * 397) ^ (int) regionMode;
    }
}
