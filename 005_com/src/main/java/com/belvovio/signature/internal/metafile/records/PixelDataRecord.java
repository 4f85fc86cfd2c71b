/*
 * Carries pixel data on top of BoundedRecord: width, height and stride as longs, an
 * ExtendedFileHeader held in the brush field, and the raw bytes. Only stride has a getter here;
 * the other fields are filled by setters and read only by equality and hashing.
 */
package com.belvovio.signature.internal.metafile.records;

public class PixelDataRecord extends BoundedRecord {
    public PixelDataRecord(MetaRecord record) { super(record);}

    public final void setWidth(long width) { this.width = width; }

    private long width;

    public final void setBrush(com.belvovio.signature.internal.imaging.structures.ExtendedFileHeader value) { brush = value; }

    private com.belvovio.signature.internal.imaging.structures.ExtendedFileHeader brush;

    public final void setHeight(long height) { this.height = height; }

    private long height;

    public final long getStride() { return stride; }

    public final void setStride(long value) { stride = value; }
    private long stride;

    /**
     * Stores the caller's array reference as it is, so later changes to that array show up in this
     * record's equality and hash.
     */
    public final void setBits(byte[] value) { bits = value; }

    private byte[] bits;

    protected final boolean equalsFields(PixelDataRecord other) {
        // After the numeric fields and the brush header, the byte arrays go through
        // ArrayEquality.byteArrayEquals instead of a reference ==.
        return super.equalsFields(other) && width == other.width && com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.objectEquals(brush, other.brush) && height == other.height && stride == other.stride && com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality.byteArrayEquals(bits, other.bits);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(null, obj)) return false;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.referenceEquals(this, obj)) return true;
        if (com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(obj) != com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper.getType(this)) return false;
        return equalsFields((PixelDataRecord)obj);
    }

    @Override
    public int hashCode() {
        final int prime = 397;
        int result = super.hashCode();
        // Width, height and stride are cast from long to int, so only the low 32 bits of each
        // reach the hash.
        result = (result * prime) ^ (int)width;
        result = (result * prime) ^ (brush != null ? brush.hashCode() : 0);
        result = (result * prime) ^ (int)(height);
        result = (result * prime) ^ (int)stride;
        result = (result * prime) ^ (bits != null ? com.belvovio.signature.internal.core.lib.shared.ms.System.Arrays.asList((bits)).hashCode() : 0);
        return result;
    }
}
