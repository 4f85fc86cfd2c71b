/*
 * Declares no members but a constructor that forwards an existing IntPairCopyRecord to the
 * superclass.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class ValueRecord extends IntPairCopyRecord {
    public ValueRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

}
