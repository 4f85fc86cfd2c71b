/*
 * Adds one region value of type ColorAttribute to BaseRecord2Operations and extends the parent's
 * equality and hash with it; it has no toString of its own, so the text comes from the parent
 * chain.
 */
package com.belvovio.signature.internal.metafile.records;

public class ModifyWorldTransformRecord extends BaseRecord2Operations {
    public ModifyWorldTransformRecord(MetaRecord record) { super(record);}

    public final void setRegion(com.belvovio.signature.internal.imaging.structures.ColorAttribute value) { region = value; }

    /**
     * Starts as a new ColorAttribute rather than null, so an unfilled record still has a region;
     * setRegion can replace it, even with null, which hashCode maps to 0.
     */
    private com.belvovio.signature.internal.imaging.structures.ColorAttribute region = new com.belvovio.signature.internal.imaging.structures.ColorAttribute();

    protected final boolean equalsFields(ModifyWorldTransformRecord other) {
        return super.equalsFields(other) && com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.objectEquals(region, other.region);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(null, obj)) return false;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(this, obj)) return true;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(obj) != com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(this)) return false;
        return equalsFields((ModifyWorldTransformRecord)obj);
    }

    @Override
    public int hashCode() {
        final int prime = 397;
        int result = super.hashCode();
        result = (result * prime) ^ (region != null ? region.hashCode() : 0);
        return result;
    }
}
