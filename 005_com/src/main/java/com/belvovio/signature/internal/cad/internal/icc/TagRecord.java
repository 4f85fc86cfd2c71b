/*
 * Holds one tag table entry, namely signature, offset and size as read from the profile, with
 * field-wise copy, clone and equality. toString resolves the signature to its TagSignature name.
 * IccProfileReader reuses one instance while reading the table and stores copies of it.
 */
package com.belvovio.signature.internal.cad.internal.icc;

import com.belvovio.signature.internal.bundled.vendor.cad.internal.core.ObjectUtil;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.runtime.CloneableObject;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.runtime.NumberConverter;
import com.belvovio.signature.internal.bundled.vendor.cad.internal.text.MessageBuilder;

public class TagRecord extends CloneableObject {
    public int signature;
    /**
     * Byte position from the start of the profile; loadTagData seeks here to read the tag.
     */
    public long offset;
    public long size;

    @Override
    public String toString() {
        MessageBuilder sb = new MessageBuilder();
        sb.appendFormat("[TagSignature={0};", TagSignature.getName(TagSignature.class, signature));
        sb.appendFormat(" Offset={0};", NumberConverter.box(offset));
        sb.appendFormat(" Size={0}]", NumberConverter.box(size));
        return sb.toString();
    }

    public void copyTo(TagRecord dest) {
        dest.signature = signature;
        dest.offset = offset;
        dest.size = size;
    }

    public TagRecord copy() {
        TagRecord dest = new TagRecord();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Equal only when all three fields match.
     */
    private boolean valuesEqual(TagRecord other) {
        return (other.signature == signature)
            && (other.offset == offset)
            && (other.size == size);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj))
            return false;
        if (ObjectUtil.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof TagRecord))
            return false;
        return valuesEqual((TagRecord) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * The cast means a target that is not a TagRecord throws ClassCastException.
     */
    @Override
    public void CloneTo(Object target) {
        copyTo((TagRecord) target);
    }
}
