/*
 * Carries one byte array alongside the inherited IntPairCopyRecord state; setData keeps the given
 * reference, so the caller's later writes show here.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class RawDataRecord extends IntPairCopyRecord {
    private byte[] data;

    public RawDataRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }


    public final void setData(byte[] data) {
        this.data = data;
    }
}
