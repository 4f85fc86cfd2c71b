/*
 * Holds one byte array on top of the inherited IntPairCopyRecord state; setData assigns the
 * reference as given, without copying it.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class SpoolRecord extends IntPairCopyRecord {
    private byte[] data;

    public SpoolRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setData(byte[] data) {
        this.data = data;
    }
}
