package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Clear Record. Clears the entire drawing surface
 * to the specified color and discards any previous drawing operations.
 * The clipping region is not used.
 */
public final class ClearRecord extends SimpleRecordBase
{
    /**
     * Holds only the header copied from source.
     */
    public ClearRecord(EmfPlusRecord source)
    {
        super(source);
    }
}
