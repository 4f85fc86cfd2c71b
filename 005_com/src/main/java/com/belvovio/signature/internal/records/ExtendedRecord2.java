/*
 * Holds seven numeric fields on a CloneableObject base, each set through a setter, with only count
 * readable back. Mode accepts only values whose low 16 bits are all zero.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;

public class ExtendedRecord2 extends CloneableObject {
    private int value;
    private int offset;
    private int length;
    private long count;
    private int kind;
    private long tag;
    private int mode;

    public final void setValue(int value) {
        this.value = value;
    }

    public final void setOffset(int value) {
        this.offset = value;
    }

    public final void setLength(int value) {
        this.length = value;
    }

    public final long getCount() {
        return count;
    }

    public final void setCount(long value) {
        this.count = value;
    }

    public final void setKind(int value) {
        this.kind = value;
    }

    public final void setTag(long value) {
        this.tag = value;
    }

    public final void setMode(int value) {
        // Masks with 0xFFFF: 0x00010000 passes and is stored, while 0x00000001 or 0x00018000
        // throws ArgumentException2 and leaves mode unchanged.
        if ((value & 65535) != 0) {
            throw new ArgumentException2("SHOULD be 0x0000");
        }

        this.mode = value;
    }
}
