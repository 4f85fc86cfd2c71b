/*
 * Adds one byte array to the inherited IntPairCopyRecord state; setData stores the reference, so
 * the caller's later writes show here.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class BufferRecord extends IntPairCopyRecord {
    private byte[] data;

    public BufferRecord(IntPairCopyRecord cursor) {
        super(cursor);
    }

    public final void setData(byte[] data) {
        this.data = data;
    }

}
