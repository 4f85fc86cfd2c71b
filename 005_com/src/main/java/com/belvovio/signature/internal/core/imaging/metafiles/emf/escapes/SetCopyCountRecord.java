/*
 * Carries a copy count beside the inherited IntPairCopyRecord state; setCopyCount stores it
 * unchecked, so zero or negative counts pass.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class SetCopyCountRecord extends IntPairCopyRecord {
    private int copyCount;

    public SetCopyCountRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

    public final void setCopyCount(int copyCount) {
        this.copyCount = copyCount;
    }
}
