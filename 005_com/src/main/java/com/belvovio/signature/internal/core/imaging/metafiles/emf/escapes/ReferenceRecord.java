/*
 * Declares only a constructor, forwarding the given IntPairCopyRecord to the superclass with
 * nothing added.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class ReferenceRecord extends IntPairCopyRecord {
    public ReferenceRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
