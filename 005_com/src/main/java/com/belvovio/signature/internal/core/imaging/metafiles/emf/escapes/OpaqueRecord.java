/*
 * Keeps one byte array beside the inherited IntPairCopyRecord state; setData stores the caller's
 * reference, so null is accepted.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class OpaqueRecord extends IntPairCopyRecord {
    private byte[] data;

    public OpaqueRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setData(byte[] data) {
        this.data = data;
    }
}
