package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.external.vendor.core.ms.System.ObjectHelper;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

/**
 * Holds one xform value, typed Rectangle2, on top of BaseRecord2. It can only be set, and is read
 * back only through equals and hashCode.
 */
public class SetXformRecord extends BaseRecord2 {

    private Rectangle2 xform;

    public SetXformRecord(MetaRecord baseRecord)
    {
        super(baseRecord);
    }

    /**
     * Sets the xform.
     *
     */
    public final void setXform(Rectangle2 value) {
        this.xform = value;
    }

    /**
     * Helper method that allows easier derived record comparison.
     *
     * @param other The other record.
     * @return <c>true</c> if the records are the same.
     */
    protected final boolean sameAs(SetXformRecord other) {
        return super.sameAs(other) &&
                ObjectHelper.objectEquals(xform, other.xform);
    }

    /**
     * Determines whether the specified <see cref="object"/> is equal to this instance.
     *
     * @param obj The object to compare with the current object.
     * @return <c>true</c> if the specified <see cref="object"/> is equal to this instance; otherwise, <c>false</c>.
     */
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // The exact type check rejects subclass instances, so the cast below cannot fail.
        if (ObjectHelper.getType(obj) !=
                ObjectHelper.getType(this)) {
            return false;
        }

        return sameAs((SetXformRecord)obj);
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
     */
    public int hashCode() {
        int hashCode = super.hashCode();
        // A null xform contributes 0.
        hashCode = (hashCode * 397) ^ (xform != null ? xform.hashCode() : 0);
        return hashCode;
    }
}
