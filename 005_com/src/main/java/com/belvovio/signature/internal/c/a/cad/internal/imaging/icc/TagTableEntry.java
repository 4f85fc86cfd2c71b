/*
 * One tag-table row: a tag signature plus the offset and byte length of its data, which
 * readTagData checks against the declared profile size. It follows the same value pattern as the
 * other header types, with copy, clone and Clone all going through CloneTo.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.icc;

public class TagTableEntry extends com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.Assignment {
    public int tagSignature;
    public long offset;
    public long size;

    @Override
    public String toString() {
        com.belvovio.signature.internal.c.a.cad.internal.imaging.core.text.TextBuilder sb = new com.belvovio.signature.internal.c.a.cad.internal.imaging.core.text.TextBuilder();
        // The signature is shown by the name that IccTagTable.getName returns for it.
        sb.appendFormat("[TagSignature={0};", IccTagTable.getName(IccTagTable.class, tagSignature));
        sb.appendFormat(" Offset={0};", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(offset));
        sb.appendFormat(" Size={0}]", com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.box(size));
        return sb.toString();
    }

    public void CloneTo(TagTableEntry target) {
        target.tagSignature = tagSignature;
        target.offset = offset;
        target.size = size;
    }

    public TagTableEntry copy() {
        TagTableEntry clone = new TagTableEntry();
        CloneTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean isEqualTo(TagTableEntry obj) {
        return (
                obj.tagSignature == tagSignature
                        && obj.offset == offset
                        && obj.size == size
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper.referenceEquals(null, obj)) return false;
        if (com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper.referenceEquals(this, obj)) return true;
        if (!(obj instanceof TagTableEntry)) return false;
        return isEqualTo((TagTableEntry) obj);
    }

    /**
     * XORs offset and size, truncates the result to int and ORs in the signature. Example: offset
     * 0x100, size 0x20 and signature 0x4 give 0x120 | 0x4 = 0x124.
     */
    @Override
    public int hashCode() {
        return (
                0
                        | (int)(offset ^ size)
                        | (tagSignature)
        );
    }

    @Override
    public Object Clone() { return copy(); }

    /**
     * Casts without a check, so an argument that is not a TagTableEntry raises ClassCastException.
     */
    @Override
    public void CloneTo(Object dstObject) { CloneTo((TagTableEntry)dstObject); }
}
