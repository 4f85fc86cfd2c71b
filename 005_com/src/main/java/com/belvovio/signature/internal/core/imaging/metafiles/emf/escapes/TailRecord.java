/*
 * Adds nothing beyond a constructor that passes the given IntPairCopyRecord to the superclass
 * constructor.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class TailRecord extends IntPairCopyRecord {
    public TailRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
