/*
 * Describes one tag by its signature, offset and size and gives it value semantics: a bracketed
 * text form, field copying, and equality over all three fields. copy, clone and Clone each return
 * a new instance filled by copyTo, and since every field is a primitive, the result shares no
 * state with the original.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.lib.core.runtime.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.lib.core.runtime.impl.types.TypeHelper;
import com.belvovio.signature.internal.lib.core.runtime.ms.System.ObjectHelper;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

class TagEntry extends ArrayEnumeratorBase {
    public int signature;
    public long offset;
    public long size;

    public TagEntry() {
    }

    public String toString() {
        ManagedStringBuilder builder = new ManagedStringBuilder();
        builder.appendFormat("[TagSignature={0};", TypeHelper.boxInt(this.signature));
        builder.appendFormat(" Offset={0};", TypeHelper.boxLong(this.offset));
        builder.appendFormat(" Size={0}]", TypeHelper.boxLong(this.size));
        return builder.toString();
    }

    /**
     * dest must be non-null; all three fields are overwritten and this object is left unchanged.
     */
    public void copyTo(TagEntry dest) {
        dest.signature = this.signature;
        dest.offset = this.offset;
        dest.size = this.size;
    }

    public TagEntry copy() {
        TagEntry dest = new TagEntry();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean isEqualTo(TagEntry obj) {
        return ((obj.signature == this.signature) && (obj.offset == this.offset)) && (obj.size == this.size);
    }

    @Override
    public boolean equals(Object obj) {
        // Null gives false, the same reference gives true, and any other type gives false; only
        // then are signature, offset and size compared with ==.
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof TagEntry)) {
            return false;
        }
        return isEqualTo((TagEntry) obj);
    }



    @Override
    public Object Clone() {
        return this.copy();
    }
}
