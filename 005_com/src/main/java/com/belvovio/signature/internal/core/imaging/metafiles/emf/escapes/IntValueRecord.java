/*
 * Stores a single int beside the inherited IntPairCopyRecord state; the field defaults to zero
 * until setValue is called.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class IntValueRecord extends IntPairCopyRecord {
    private int value;

    public IntValueRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
