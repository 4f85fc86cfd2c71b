/*
 * Declares only a constructor, which forwards an existing IntPairCopyRecord to the superclass
 * constructor unchanged.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class MarkerRecord extends IntPairCopyRecord {
    public MarkerRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
