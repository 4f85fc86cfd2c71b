/*
 * Adds no state of its own and only forwards the given IntPairCopyRecord to the superclass
 * constructor.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class BeginPathRecord extends IntPairCopyRecord {
    public BeginPathRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
