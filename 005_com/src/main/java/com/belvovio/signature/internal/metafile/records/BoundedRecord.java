package com.belvovio.signature.internal.metafile.records;

//
// <summary>
//Bounded Record</summary>
//
public abstract class BoundedRecord extends MetaRecord
{
    //
    // Initializes a new instance of the BoundedRecord class.
    //
    protected BoundedRecord(MetaRecord record)
    {
        // The class is abstract, so instances exist only as subclasses built from an existing
        // record.
        super(record);
    }
}
