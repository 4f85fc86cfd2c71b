/*
 * Only forwards an existing IntPairCopyRecord to the superclass constructor; it declares no fields
 * or other methods.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class ExtraRecord extends IntPairCopyRecord {
    public ExtraRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }

}
