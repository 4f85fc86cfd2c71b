/*
 * Adds no fields or methods; it passes an existing IntPairCopyRecord to the superclass constructor
 * unchanged.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class AbortDocRecord extends IntPairCopyRecord {
    public AbortDocRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
