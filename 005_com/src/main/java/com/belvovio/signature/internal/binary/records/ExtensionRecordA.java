package com.belvovio.signature.internal.binary.records;

/**
 * A binary record of type 0xF11D.
 */
public class ExtensionRecordA extends BinaryRecord {

    /**
     * Initializes a new instance of the ExtensionRecordA class.
     */
    ExtensionRecordA() {
        // The constructor is package-private, and all body handling comes from BinaryRecord.
        super(0xF11D);
    }
}
