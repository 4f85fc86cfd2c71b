/*
 * A mutable record of a byte buffer with its width, height, stride and name. copy, Clone and
 * CloneTo all go through copyTo, which assigns the fields one by one. As a result, the data array
 * is shared between the source and the copy rather than duplicated.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.c.a.i.internal.common.BaseObject;
import com.belvovio.signature.internal.c.a.i.internal.environment.ObjectHelper;

public class BufferState extends BaseObject {
    public byte[] data = null;
    public int width = 0;
    public int height = 0;
    public String name = null;
    public int stride = 0;

    public void copyTo(BufferState dest) {
        dest.data = this.data;
        dest.width = this.width;
        dest.height = this.height;
        dest.name = this.name;
        dest.stride = this.stride;
    }

    public BufferState copy()
    {
        BufferState copy = new BufferState();
        copyTo(copy);
        return copy;
    }
    @Override
    public Object clone() {
        // Falls back to copy() when the superclass refuses to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return copy();
    }
    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        result = 31 * result + stride;
        return result;
    }
    private boolean valuesEqual(BufferState that) {
        return ObjectHelper.areEqual(that.data, this.data) && that.width == this.width && that.height == this.height && ObjectHelper.areEqual(that.name, this.name) && that.stride == this.stride;
    }

    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        if (ObjectHelper.referenceEquals(null, obj)) return false;
        if (ObjectHelper.referenceEquals(this, obj)) return true;
        if (!(obj instanceof BufferState)) return false;
        return valuesEqual((BufferState)obj);
    }
    @Override
    public Object Clone() {
        return copy();
    }
    @Override
    public void CloneTo(Object dest) {
        // Throws ClassCastException when dest is not a BufferState.
        copyTo((BufferState)dest);
    }
}
