/*
 * Adds no state; its only member is a constructor forwarding the given IntPairCopyRecord to the
 * superclass.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class ExtTextOutRecord extends IntPairCopyRecord {
    public ExtTextOutRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
