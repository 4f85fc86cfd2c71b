/*
 * Declares nothing beyond a constructor that passes an existing IntPairCopyRecord straight to the
 * superclass.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class EmptyRecord extends IntPairCopyRecord {
    public EmptyRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
