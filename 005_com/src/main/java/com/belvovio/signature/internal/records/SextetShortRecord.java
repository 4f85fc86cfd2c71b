/*
 * Record adding six short fields, value, offset, length, count, kind and tag, each stored
 * unchanged by its own setter.
 */
package com.belvovio.signature.internal.records;

public class SextetShortRecord extends RecordBase {
    private short value;
    private short offset;
    private short length;
    private short count;
    private short kind;
    private short tag;

    public SextetShortRecord(RecordBase src) {
        super(src);
    }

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

    /**
     * Tag is the last of the six; like the rest it has no getter, so it is only written here.
     */
    public final void setTag(short value) {
        this.tag = value;
    }
}
