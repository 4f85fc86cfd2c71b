package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * Base class for EMF+ records that carry no fields of their own.
 */
public abstract class SimpleRecordBase extends EmfPlusRecord
{
    /**
     * Copies type, flags, size and data size from source and nothing else.
     */
    protected SimpleRecordBase(EmfPlusRecord source)
    {
        super(source);
    }
}
