package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * Base class for EMF+ records that control the recording of commands.
 */
public abstract class ControlRecordBase extends EmfPlusRecord
{
    protected ControlRecordBase(EmfPlusRecord source)
    {
        // Copies only the header fields from source and adds no state.
        super(source);
    }
}
