/*
 * Adds no fields or methods; the constructor only passes an existing IntPairCopyRecord to the
 * superclass.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class GetExtendedTextMetricsRecord extends IntPairCopyRecord {
    public GetExtendedTextMetricsRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
