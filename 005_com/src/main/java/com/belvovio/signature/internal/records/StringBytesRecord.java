/*
 * Record adding a short value with a getter and setter, a String text, two short fields, length
 * and count, and a byte array payload.
 */
package com.belvovio.signature.internal.records;

public class StringBytesRecord extends RecordBase {
    private short value;
    private String text;
    private short length;
    private short count;
    private byte[] payload;

    public StringBytesRecord(RecordBase src) {
        super(src);
    }

    public final short getValue() {
        return value;
    }

    public final void setValue(short value) {
        this.value = value;
    }

    public final void setText(String value) {
        this.text = value;
    }

    public final void setLength(short value) {
        this.length = value;
    }

    public final void setCount(short value) {
        this.count = value;
    }

    /**
     * Keeps the array passed in rather than a copy, so the caller's later writes show up here.
     */
    public final void setPayload(byte[] value) {
        this.payload = value;
    }
}
