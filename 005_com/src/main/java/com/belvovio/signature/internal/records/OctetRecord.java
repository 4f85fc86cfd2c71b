/*
 * Record adding eight short fields, value through index, each stored as is by its own setter, with
 * no checks and no getters here.
 */
package com.belvovio.signature.internal.records;

public class OctetRecord extends RecordBase {
    private short value;
    private short offset;
    private short length;
    private short count;
    private short kind;
    private short tag;
    private short mode;
    private short index;

    public OctetRecord(RecordBase src) {
        super(src);
    }

    /**
     * Callers holding int data must narrow it to short; 0x8000, for instance, arrives as -32768.
     */
    public final void setValue(short value) {
        this.value = value;
    }

    public final void setOffset(short value) {
        this.offset = value;
    }

    public final void setLength(short value) {
        this.length = value;
    }

    public final void setCount(short value) {
        this.count = value;
    }

    public final void setKind(short value) {
        this.kind = value;
    }

    public final void setTag(short value) {
        this.tag = value;
    }

    public final void setMode(short value) {
        this.mode = value;
    }

    /**
     * Index is a short like the others, so it cannot go above 32767.
     */
    public final void setIndex(short value) {
        this.index = value;
    }
}
