/*
 * Holds one int on top of the inherited IntPairCopyRecord state; setValue stores it without any
 * range check, so negatives pass.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class CountRecord extends IntPairCopyRecord {
    private int value;

    public CountRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setValue(int value) {
        this.value = value;
    }

}
