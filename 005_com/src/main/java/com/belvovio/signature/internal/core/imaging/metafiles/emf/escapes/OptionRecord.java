/*
 * Declares no fields; its sole constructor hands the given IntPairCopyRecord to the superclass
 * constructor.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class OptionRecord extends IntPairCopyRecord {
    public OptionRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
