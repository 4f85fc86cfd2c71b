package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.external.vendor.core.ms.System.Enum;
import com.belvovio.signature.internal.external.vendor.core.ms.System.ObjectHelper;
import com.belvovio.signature.internal.external.vendor.core.ms.System.StringUtils;

/**
 * Comment record that keeps only the payload size. The payload itself is not held in this class.
 */
public class CommentRecord extends MetaRecord {

    private long dataSize;

    /**
     * Leaves the MetaRecord part to its no-argument constructor, unlike the constructor below,
     * which passes a base record to super.
     */
    public CommentRecord() {
    }

    public CommentRecord(MetaRecord baseRecord)
    {
        super(baseRecord);
    }

    /**
     * Gets the size of the data.
     *
     */
    public final long getDataSize() {
        return this.dataSize;
    }

    /**
     * Sets the size of the data.
     *
     */
    public final void setDataSize(long value) {
        this.dataSize = value;
    }

    /**
     * Returns a {@link String} that represents this instance.
     *
     * @return A {@link String} that represents this instance.
     */
    public String toString() {
        return StringUtils.format("{0}, DataSize: {1}", super.toString(), dataSize);
    }

    /**
     * Helper method that allows easier derived record comparison.
     *
     * @param other The other record.
     * @return <c>true</c> if the records are the same.
     */
    protected final boolean sameAs(CommentRecord other) {
        return super.sameAs(other) && dataSize == other.dataSize;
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

        return sameAs((CommentRecord)obj);
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
     */
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // dataSize is narrowed to its low 32 bits here, while equals compares the full long.
        hashCode = (hashCode * 397) ^ (int)dataSize;
        return hashCode;
    }

    /**
     * Enum-style holder that is never instantiated, because the constructor is private. Its
     * constants exist only through the static registration below.
     */
    public static final class CommentType extends Enum {

        private CommentType() {
        }

        static {

            // Registered with Long as the value type, so lookups go by Long values rather than
            // int. Constants are matched by number, so each name must keep its exact value.
            register(new PlainEnumInfo(CommentType.class, Long.class) {
                {
                    addConstant("EMR_COMMENT_EMFSPOOL", 0L);
                    addConstant("EMR_COMMENT_EMFPLUS", 726027589L);
                    addConstant("EMR_COMMENT_PUBLIC", 1128875079L);
                }
            });
        }
    }
}
