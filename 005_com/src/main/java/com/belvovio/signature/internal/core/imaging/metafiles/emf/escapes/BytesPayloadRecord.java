/*
 * Stores one byte array alongside the inherited IntPairCopyRecord state; setData keeps the
 * caller's reference, so edits to that array stay visible.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class BytesPayloadRecord extends IntPairCopyRecord {
    private byte[] data;

    public BytesPayloadRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }


    public final void setData(byte[] data) {
        this.data = data;
    }
}
