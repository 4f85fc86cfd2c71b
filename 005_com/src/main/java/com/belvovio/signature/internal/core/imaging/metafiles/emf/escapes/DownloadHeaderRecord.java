/*
 * Adds nothing to IntPairCopyRecord; its constructor only hands the given record to the superclass
 * constructor.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class DownloadHeaderRecord extends IntPairCopyRecord {
    public DownloadHeaderRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
