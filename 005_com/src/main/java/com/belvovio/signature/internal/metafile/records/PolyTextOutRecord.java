/*
 * Stores bounds, a flags word, an array of ColorAttribute points and a raw pixel byte array on top
 * of ExtRecord. All four are set after construction, and equality and hashing walk them in the
 * same order after the parent's fields.
 */
package com.belvovio.signature.internal.metafile.records;

public class PolyTextOutRecord extends ExtRecord {
    public PolyTextOutRecord(MetaRecord record) { super(record);}

    public final void setBounds(com.belvovio.signature.internal.imaging.structures.Rectangle2 value) { bounds = value; }

    private com.belvovio.signature.internal.imaging.structures.Rectangle2 bounds;

    public final long getFlags() { return flags; }

    public final void setFlags(long value) { flags = value; }

    private long flags;

    public final void setPoints(com.belvovio.signature.internal.imaging.structures.ColorAttribute[] value) { points = value; }

    private com.belvovio.signature.internal.imaging.structures.ColorAttribute[] points;

    /**
     * The array reference passed in is kept without copying, so the record shares it with the
     * caller.
     */
    public final void setPixels(byte[] value) { pixels = value; }

    private byte[] pixels;

    protected final boolean equalsFields(PolyTextOutRecord other) {
        // The object array uses ArrayEquality.objectArrayEquals and the pixel bytes use
        // ArrayEquality.byteArrayEquals, while bounds use ObjectHelper.objectEquals and flags use
        // ==.
        return super.equalsFields(other) && com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.objectEquals(bounds, other.bounds) && flags == other.flags && com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality.objectArrayEquals(points, other.points) && com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality.byteArrayEquals(pixels, other.pixels);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(null, obj)) return false;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(this, obj)) return true;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(obj) != com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(this)) return false;
        return equalsFields((PolyTextOutRecord)obj);
    }

    @Override
    public int hashCode() {
        final int prime = 397;
        int result = super.hashCode();
        // Each step is result*397 XOR the field's hash, with null references contributing 0; with
        // a parent hash of 2 and null bounds, the first step gives 794.
        result = (result * prime) ^ (bounds != null ? bounds.hashCode() : 0);
        result = (result * prime) ^ (int)flags;
        result = (result * prime) ^ (points != null ? com.belvovio.signature.internal.core.lib.shared.ms.System.Arrays.asList((points)).hashCode() : 0);
        result = (result * prime) ^ (pixels != null ? com.belvovio.signature.internal.core.lib.shared.ms.System.Arrays.asList((pixels)).hashCode() : 0);

        return result;
    }
}
