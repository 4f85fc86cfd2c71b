/*
 * Holds a single int on top of the inherited IntPairCopyRecord state; setValue overwrites it, and
 * it starts at zero.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class IntFieldRecord extends IntPairCopyRecord {
    private int value;

    public IntFieldRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
