/*
 * Adds one int to the inherited IntPairCopyRecord state; setValue replaces it directly, with no
 * range check on the value.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class IntStateRecord extends IntPairCopyRecord {
    private int value;

    public IntStateRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
