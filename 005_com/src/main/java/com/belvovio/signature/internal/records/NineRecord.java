/*
 * Record adding nine int fields and an Entry reference, each with its own setter and no getter
 * here. Nothing ties the fields together: every setter stores its argument as is, with no range
 * check, so any int, negative ones included, is kept.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.core.common.graphics.imaging.structures.Entry;

public class NineRecord extends RecordBase {
    private int value;
    private int offset;
    private int length;
    private int count;
    private int kind;
    private int tag;
    private int mode;
    private int index;
    private int size;
    private Entry entryRef;

    public NineRecord(RecordBase src) {
        super(src);
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final void setOffset(int value) {
        this.offset = value;
    }

    public final void setLength(int value) {
        this.length = value;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    public final void setKind(int value) {
        this.kind = value;
    }

    public final void setTag(int value) {
        this.tag = value;
    }

    public final void setMode(int value) {
        this.mode = value;
    }

    public final void setIndex(int value) {
        this.index = value;
    }

    public final void setSize(int value) {
        this.size = value;
    }

    /**
     * Keeps the given Entry object itself; a null argument is stored as null.
     */
    public final void setEntryRef(Entry value) {
        this.entryRef = value;
    }
}
