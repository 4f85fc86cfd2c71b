package com.belvovio.signature.internal.binary.records;

/**
 * A binary record of type 0xF118.
 */
public class ExtensionRecordB extends BinaryRecord {

    /**
     * Initializes a new instance of the ExtensionRecordB class.
     */
    ExtensionRecordB() {
        // The constructor is package-private, and all body handling comes from BinaryRecord.
        super(0xF118);
    }
}
