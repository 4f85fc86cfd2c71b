package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectExtensions;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Record that carries a rectangle, three long values and a PropertyBundle source.
 */
public class TripleLongRecord extends ExtRecord
{
    private Rectangle2 box;
    private long firstValue;
    private long secondValue;
    private long thirdValue;
    /**
     * source is compared and hashed through its own equals and hashCode. PropertyBundle must keep
     * those consistent for this record's hash contract to hold.
     */
    private PropertyBundle source;

    public TripleLongRecord(MetaRecord record)
    {
        super(record);
    }

    public final void setBox(Rectangle2 value)
    {
        box = value;
    }

    public final long getFirstValue()
    {
        return firstValue;
    }

    public final void setFirstValue(long value)
    {
        firstValue = value;
    }

    public final long getSecondValue()
    {
        return secondValue;
    }

    public final void setSecondValue(long value)
    {
        secondValue = value;
    }

    public final long getThirdValue()
    {
        return thirdValue;
    }

    public final void setThirdValue(long value)
    {
        thirdValue = value;
    }

    public final void setSource(PropertyBundle value)
    {
        source = value;
    }

    protected final boolean equalsTriple(TripleLongRecord other)
    {
        // Every field must match. box and source are references that may be null, and the three
        // longs compare by value. other must be non-null.
        return super.equalsExtRecord(other)
                && ObjectExtensions.objectEquals(this.box, other.box)
                && this.firstValue == other.firstValue
                && this.secondValue == other.secondValue
                && this.thirdValue == other.thirdValue
                && ObjectExtensions.objectEquals(this.source, other.source);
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

        return ObjectExtensions.getType(obj) == (ObjectExtensions.getType(this)) && equalsTriple((TripleLongRecord) obj);
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current <see cref="T:Object"/>.
     */
    @Override
    public int hashCode()
    {
        // Mixes the fields in the same order equals checks them. Each long is truncated to its low
        // 32 bits, and a null box or null source contributes 0.
        return ((((((super.hashCode() * 397) ^ (box != null ? box.hashCode() : 0)) * 397) ^ (int) firstValue) * 397 ^ (int) secondValue) * 397 ^ (int) thirdValue) * 397 ^ (source != null ? source.hashCode() : 0);
    }
}
