package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.external.vendor.core.ms.System.ObjectHelper;

/**
 * Adds offset and size values to BaseRecord3. There are only setters, so the values are read back
 * only through equals and hashCode.
 */
public class RectSizeRecord extends BaseRecord3 {

    private long offsetX;
    private long offsetY;
    private long width;
    private long height;

    public RectSizeRecord(MetaRecord baseRecord)
    {
        super(baseRecord);
    }

    /**
     * Sets the offset x.
     *
     */
    public final void setOffsetX(long value) {
        this.offsetX = value;
    }

    /**
     * Sets the offset y.
     *
     */
    public final void setOffsetY(long value) {
        this.offsetY = value;
    }

    /**
     * Sets the width.
     *
     */
    public final void setWidth(long value) {
        this.width = value;
    }

    /**
     * Sets the height.
     *
     */
    public final void setHeight(long value) {
        this.height = value;
    }

    /**
     * Helper method that allows easier derived record comparison.
     *
     * @param other The other record.
     * @return <c>true</c> if the records are the same.
     */
    protected final boolean sameAs(RectSizeRecord other) {
        // All four values must match, on top of the BaseRecord3 comparison.
        return super.sameAs(other) &&
                offsetX == other.offsetX && offsetY == other.offsetY && width == other.width &&
                height == other.height;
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
        // The exact type match rejects subclasses and guarantees the cast below.
        if (ObjectHelper.getType(obj) !=
                ObjectHelper.getType(this))
        {
            return false;
        }

        return sameAs((RectSizeRecord)obj);
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
     */
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // Each long is narrowed to its low 32 bits. For example, a width of 4294967296 hashes like
        // 0, while equals still separates the two.
        hashCode = (hashCode * 397) ^ (int)offsetX;
        hashCode = (hashCode * 397) ^ (int)offsetY;
        hashCode = (hashCode * 397) ^ (int)width;
        hashCode = (hashCode * 397) ^ (int)height;
        return hashCode;
    }
}
