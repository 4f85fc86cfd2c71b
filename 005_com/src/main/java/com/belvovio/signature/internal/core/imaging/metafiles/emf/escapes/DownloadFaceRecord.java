/*
 * Declares no members beyond its constructor, which forwards an existing IntPairCopyRecord to the
 * superclass.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class DownloadFaceRecord extends IntPairCopyRecord {
    public DownloadFaceRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
