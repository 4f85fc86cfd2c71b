/*
 * Holds a long value, an int length and a byte array on top of the inherited IntPairCopyRecord
 * state.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class LongRecord extends IntPairCopyRecord {
    private long value;
    private int length;
    private byte[] data;

    public LongRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setValue(long value) {
        this.value = value;
    }

    /**
     * Returns the stored length exactly as set, without comparing it to the size of the data
     * array.
     */
    public final int getLength() {
        return length;
    }

    public final void setLength(int length) {
        this.length = length;
    }

    public final void setData(byte[] data) {
        this.data = data;
    }
}
