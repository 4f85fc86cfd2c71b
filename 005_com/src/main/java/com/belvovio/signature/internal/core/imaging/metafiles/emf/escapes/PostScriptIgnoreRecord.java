/*
 * Holds no state; its constructor passes an existing IntPairCopyRecord unchanged to the superclass
 * constructor.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class PostScriptIgnoreRecord extends IntPairCopyRecord {
    public PostScriptIgnoreRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
