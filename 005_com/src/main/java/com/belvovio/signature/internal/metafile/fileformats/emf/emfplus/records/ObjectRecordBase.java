package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Object Record contains the definition of an EMF+ graphics object.
 */
public abstract class ObjectRecordBase extends EmfPlusRecord
{
    /**
     * Copies only the header fields from source and adds no state.
     */
    protected ObjectRecordBase(EmfPlusRecord source)
    {
        super(source);
    }
}
