/*
 * Carries one int beside the inherited IntPairCopyRecord state; the field is zero until setValue
 * stores a new value.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class CodeRecord extends IntPairCopyRecord {
    private int value;

    public CodeRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
