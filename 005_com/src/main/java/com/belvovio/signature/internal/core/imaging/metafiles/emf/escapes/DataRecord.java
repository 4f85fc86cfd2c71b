/*
 * Keeps one byte array beside the inherited IntPairCopyRecord state; setData stores the reference
 * as given, and null is accepted.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class DataRecord extends IntPairCopyRecord {
    private byte[] data;

    public DataRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setData(byte[] data) {
        this.data = data;
    }
}
