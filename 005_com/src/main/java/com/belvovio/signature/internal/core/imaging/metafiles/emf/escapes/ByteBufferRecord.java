/*
 * Keeps one byte array next to the inherited IntPairCopyRecord state; setData assigns the
 * reference as given, so null is accepted.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class ByteBufferRecord extends IntPairCopyRecord {
    private byte[] data;

    public ByteBufferRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setData(byte[] data) {
        this.data = data;
    }
}
