/*
 * Holds nothing of its own; its single constructor forwards the given IntPairCopyRecord to the
 * superclass constructor.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class GetPrintingOffsetRecord extends IntPairCopyRecord {
    public GetPrintingOffsetRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
