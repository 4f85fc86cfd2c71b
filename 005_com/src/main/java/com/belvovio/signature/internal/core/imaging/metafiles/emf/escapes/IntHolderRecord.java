/*
 * Keeps one int next to the inherited IntPairCopyRecord state; the value is zero until setValue
 * stores another one.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class IntHolderRecord extends IntPairCopyRecord {
    private int value;

    public IntHolderRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
