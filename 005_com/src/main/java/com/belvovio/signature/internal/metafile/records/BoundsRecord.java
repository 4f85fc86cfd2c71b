/*
 * Adds a single bounding rectangle to an ExtRecord and extends the parent's text form, equality
 * and hash with it.
 */
package com.belvovio.signature.internal.metafile.records;

import com.belvovio.signature.internal.imaging.structures.Rectangle2;

public class BoundsRecord extends ExtRecord {
    public BoundsRecord(MetaRecord record) { super(record);}

    /// <summary>
    /// Gets or sets the bounds.
    /// </summary>
    public final Rectangle2 getBounds() { return bounds; }

    public final void setBounds(Rectangle2 value) { bounds = value; }

    private Rectangle2 bounds;

    @Override
    public String toString() {
        // Puts the parent's text first, so the bounds appear after the inherited fields.
        return com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils.format("{0}, Bounds: {1}",
                /* 0 */ super.toString(),
                /* 1 */ getBounds()
        );
    }

    /**
     * Returns true only when the parent's fields match and both bounds compare equal through
     * ObjectHelper.objectEquals.
     */
    protected final boolean equalsFields(BoundsRecord other) {
        return super.equalsFields(other) && com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.objectEquals(bounds, other.bounds);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(null, obj)) return false;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(this, obj)) return true;
        // Requires the exact type reported by ObjectHelper.getType before casting, so a subclass
        // instance is never equal to a BoundsRecord.
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(obj) != com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(this)) return false;
        return equalsFields((BoundsRecord)obj);
    }

    @Override
    public int hashCode() {
        final int prime = 397;
        int result = super.hashCode();
        // A null rectangle contributes 0, so with a parent hash h the result is h*397 XOR the
        // rectangle's hash.
        result = (result * prime) ^ (bounds != null ? bounds.hashCode() : 0);
        return result;
    }
}
