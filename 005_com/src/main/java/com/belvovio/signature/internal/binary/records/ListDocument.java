package com.belvovio.signature.internal.binary.records;

public class ListDocument extends BinaryRecord {
    /**
     * Initializes a new instance of the ListDocument class.
     */
    ListDocument() {
        // Uses the same 0x2EEC code that RecordFactory maps to this class.
        super(0x2EEC);
    }
}
