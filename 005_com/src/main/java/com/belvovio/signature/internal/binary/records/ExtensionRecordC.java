package com.belvovio.signature.internal.binary.records;

/**
 * A binary record of type 0xF121.
 */
public class ExtensionRecordC extends BinaryRecord {

    /**
     * Initializes a new instance of the ExtensionRecordC class.
     */
    public ExtensionRecordC() {
        // Only the record type is fixed here. The body handling comes from BinaryRecord.
        super(0xF121);
    }
}
