/*
 * Adds no fields or methods; its constructor hands an existing IntPairCopyRecord to the
 * superclass.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class ResultRecord extends IntPairCopyRecord {
    public ResultRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
