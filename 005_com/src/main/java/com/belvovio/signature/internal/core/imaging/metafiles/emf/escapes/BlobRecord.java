/*
 * Carries one byte array beside the inherited IntPairCopyRecord state; setData keeps the caller's
 * array reference rather than a copy.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class BlobRecord extends IntPairCopyRecord {
    private byte[] data;


    public BlobRecord(IntPairCopyRecord cursor) {
        super(cursor);
    }


    public final void setData(byte[] data) {
        this.data = data;
    }
}
