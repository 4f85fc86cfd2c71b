/*
 * Adds a mode number and a VersionedArrayRecord, held in the font field, to BoundedRecord, and
 * folds both into the parent's equality and hash. The class has no getters or toString of its own,
 * so its own API can set these values but not read them.
 */
package com.belvovio.signature.internal.metafile.records;

public class WorldTransformRecord extends BoundedRecord {
    public WorldTransformRecord(MetaRecord record) { super(record);}

    public final void setMode(long value) { mode = value; }

    private long mode;

    public final void setFont(
            com.belvovio.signature.internal.c.a.s.i.fontstructs.VersionedArrayRecord value) {
        font = value;
    }

    private com.belvovio.signature.internal.c.a.s.i.fontstructs.VersionedArrayRecord font;

    protected final boolean equalsFields(WorldTransformRecord other) {
        return super.equalsFields(other) && mode == other.mode && com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.objectEquals(font, other.font);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(null, obj)) return false;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(this, obj)) return true;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(obj) != com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(this)) return false;
        return equalsFields((WorldTransformRecord)obj);
    }

    @Override
    public int hashCode() {
        final int prime = 397;
        int result = super.hashCode();
        // The mode is cast to int before mixing, so a mode of 7 with a parent hash of 1 gives
        // 1*397^7=394.
        result = (result * prime) ^ (int)mode;
        result = (result * prime) ^ (font != null ? font.hashCode() : 0);
        return result;
    }
}
