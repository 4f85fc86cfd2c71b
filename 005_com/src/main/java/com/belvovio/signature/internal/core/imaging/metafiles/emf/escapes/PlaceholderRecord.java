/*
 * Adds nothing to IntPairCopyRecord beyond a constructor that forwards the given record to the
 * superclass.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class PlaceholderRecord extends IntPairCopyRecord {
    public PlaceholderRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

}
