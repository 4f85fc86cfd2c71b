package com.belvovio.signature.internal.metafile.records;

/**
 * Base class for records
 */
public abstract class BaseRecord extends MetaRecord {
    /**
     * Initializes a new instance of the {@link BaseRecord} class.
     */
    public BaseRecord() {
        super();
    }

    /**
     * Initializes a new instance of the {@link BaseRecord} class.
     *
     * @param record Original record instance.
     */
    protected BaseRecord(MetaRecord record) {
        // Protected, so only subclasses can build a record from an existing record.
        super(record);
    }
}
