/*
 * Record that carries a raw byte payload and allows only zero to be set as its header flags;
 * getFlags just defers to the base value.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

public class BytesRecord extends RecordBase {
    private byte[] payload;

    public BytesRecord(RecordBase source) {
        super(source);
    }

    public final void setPayload(byte[] value) {
        payload = value;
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
        // Nonzero input throws before super.setFlags runs, so the stored flags stay unchanged.
        if (value != 0) {
            throw new ArgumentOutOfRangeException2("value");
        }
        super.setFlags(value);
    }
}
