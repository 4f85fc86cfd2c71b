package com.belvovio.signature.internal.metafile.records;

/**
 * Adds no state, so equality, hashing and text all come from TransformRecord.
 */
public class ClipRecord extends TransformRecord {

    /**
     * Initializes a new instance of the {@link ClipRecord} class.
     *
     * @param record Original record instance.
     */
    public ClipRecord(MetaRecord record) {
        super(record);
    }
}
