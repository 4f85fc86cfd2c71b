/*
 * Holds a single byte array on top of the inherited IntPairCopyRecord state; the array stays null
 * until setData is called.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class ByteArrayRecord extends IntPairCopyRecord {
    private byte[] data;

    public ByteArrayRecord(IntPairCopyRecord cursor) {
        super(cursor);
    }

    public final void setData(byte[] data) {
        this.data = data;
    }
}
