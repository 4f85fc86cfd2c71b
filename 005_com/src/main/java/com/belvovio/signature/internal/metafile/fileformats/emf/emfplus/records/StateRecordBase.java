package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * Base class for EMF+ records that operate on the world transform, clipping, brush, pen, text and other states.
 */
public abstract class StateRecordBase extends EmfPlusRecord
{
    /**
     * Copies only the header fields from source and adds no state.
     */
    protected StateRecordBase(EmfPlusRecord source)
    {
        super(source);
    }
}
