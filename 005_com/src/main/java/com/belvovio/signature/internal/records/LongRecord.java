/*
 * Record adding a long value and four short fields, offset, length, count and kind, each written
 * through a setter and not read back here.
 */
package com.belvovio.signature.internal.records;

public class LongRecord extends RecordBase {
    private long value;
    private short offset;
    private short length;
    private short count;
    private short kind;

    public LongRecord(RecordBase src) {
        super(src);
    }

    public final void setValue(long value) {
        this.value = value;
    }

    /**
     * Short fields hold -32768 to 32767; callers must narrow larger values before calling.
     */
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
}
