package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.office.slides.engine.common.TypeHelper;

public class ExtendedDataRecord extends BinaryDataRecord2 {
    /**
     * Initializes a new instance of the ExtendedDataRecord class.
     */
    ExtendedDataRecord() {
        // Uses the same 0x2B0B code that RecordFactory maps to this class.
        super(TypeHelper.recordType(0x2B0B, 9));
    }
}
