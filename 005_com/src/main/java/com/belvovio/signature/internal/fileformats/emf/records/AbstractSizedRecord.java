package com.belvovio.signature.internal.fileformats.emf.records;

/**
 * Represents a AbstractSizedRecord Object.
 */
public abstract class AbstractSizedRecord extends RecordBase
{
    /**
     * Initializes a new instance of AbstractSizedRecord.
     * @param type Type of the record.
     */
    protected AbstractSizedRecord(int type)
    {
        // Only passes the type code on; this class holds no fields.
        super( type );
    }

}
