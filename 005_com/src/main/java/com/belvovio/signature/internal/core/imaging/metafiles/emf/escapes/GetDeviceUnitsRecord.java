/*
 * Declares no state; its constructor hands the given IntPairCopyRecord unchanged to the superclass
 * constructor.
 */
package com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes;

import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class GetDeviceUnitsRecord extends IntPairCopyRecord {
    public GetDeviceUnitsRecord(IntPairCopyRecord previousMetaEscape) {
        super(previousMetaEscape);
    }
}
