package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.external.vendor.core.ms.System.ObjectHelper;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;

/**
 * Record that carries a single ColorAttribute named matrix.
 */
public class MatrixRecord extends MetaRecord {

    /**
     * Created with the record and never reassigned in this class, so getMatrix always returns this
     * same live instance. Callers fill it in place, and doing so changes the results of equals and
     * hashCode.
     */
    private ColorAttribute matrix = new ColorAttribute();

    public MatrixRecord(MetaRecord baseRecord)
    {
        super(baseRecord);
    }

    /**
     * Gets the matrix.
     *
     */
    public final ColorAttribute getMatrix() {
        return this.matrix;
    }

    /**
     * Helper method that allows easier derived record comparison.
     *
     * @param other The other record.
     * @return <c>true</c> if the records are the same.
     */
    protected final boolean sameAs(MatrixRecord other) {
        return super.sameAs(other) &&
                ObjectHelper.objectEquals(matrix, other.matrix);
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
        // The exact runtime type match limits equality to MatrixRecord itself and keeps the cast
        // below safe.
        if (ObjectHelper.getType(obj) !=
                ObjectHelper.getType(this))
        {
            return false;
        }

        return sameAs((MatrixRecord)obj);
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
     */
    public int hashCode()
    {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (matrix != null ? matrix.hashCode() : 0);
        return hashCode;
    }
}
