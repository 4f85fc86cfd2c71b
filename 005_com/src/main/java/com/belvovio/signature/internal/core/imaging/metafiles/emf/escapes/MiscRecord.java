/*
 * Adds no state or behavior; its constructor just passes the given IntPairCopyRecord to the
 * superclass.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class MiscRecord extends IntPairCopyRecord {
    public MiscRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
