/*
 * Effect record holding a Guid buffer, a count, a byte array and a Primitive brush; its header
 * flags accept only zero, and the buffer only takes GUIDs that KnownGuids recognises by their
 * string form.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.guid.Guid;
import com.belvovio.signature.internal.c.a.s.i.drawing.Primitive;
import com.belvovio.signature.internal.shaded.vendor.core.graphics.emfplus.KnownGuids;

public class StyleRecord extends BaseEffect {
    private Guid buffer = new Guid();
    private int count;
    private byte[] data;
    private Primitive brush;

    public StyleRecord(RecordBase source) {
        super(source);
    }

    @Override
    public short getFlags() {
        return super.getFlags();
    }

    /**
     * Only zero flags are accepted for this record.
     */
    @Override
    public void setFlags(short value) {
        // Nonzero throws before the base flags change.
        if (value != 0) {
            throw new ArgumentOutOfRangeException2("value");
        }
        super.setFlags(value);
    }

    public final Guid getBuffer() {
        return buffer;
    }

    /**
     * Rejects values that are not known GUIDs.
     */
    public final void copyBufferTo(Guid value) {
        // The check runs first, so an unknown Guid throws and the buffer keeps its previous value;
        // a null argument fails on toString.
        if (!KnownGuids.isKnownGuid(value.toString())) {
            throw new ArgumentOutOfRangeException2("value");
        }
        // The field Guid is the target of copyTo and is never replaced.
        value.copyTo(buffer);
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    public final void setBrush(Primitive value) {
        brush = value;
    }
}
