package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * Base class for EMF+ records that operate on the world transform.
 */
public abstract class TransformRecordBase extends EmfPlusRecord
{
    /**
     * Copies only the header fields from source and adds no state.
     */
    protected TransformRecordBase(EmfPlusRecord source)
    {
        super(source);
    }
}
