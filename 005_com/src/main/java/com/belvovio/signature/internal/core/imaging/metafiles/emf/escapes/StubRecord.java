/*
 * Declares no state; its only member forwards an existing IntPairCopyRecord to the superclass
 * constructor.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class StubRecord extends IntPairCopyRecord {
    public StubRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
