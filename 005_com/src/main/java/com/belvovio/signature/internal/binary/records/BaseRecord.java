package com.belvovio.signature.internal.binary.records;

/**
 * The base Class for records built with a fixed type ID and options.
 */
public abstract class BaseRecord extends RecordBase {

    /**
     * Initializes a new instance of the BaseRecord class.
     *
     * @param recordType The type ID of the record.
     * @param options    The options accompanying the record.
     */
    BaseRecord(int recordType, byte options) {
        // This package-private constructor limits subclasses to classes in this package.
        super(recordType, options);
    }
}
