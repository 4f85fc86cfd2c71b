/*
 * Holds nothing of its own and only forwards an existing IntPairCopyRecord to the superclass
 * constructor.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class NoteRecord extends IntPairCopyRecord {
    public NoteRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
