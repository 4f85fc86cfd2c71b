package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Set Clip Path Record. Sets clipping region to a previously defined Path object.
 */
public final class ClipPath extends SimpleRecordBase
{
    /**
     * Holds only the header copied from source.
     */
    public ClipPath(EmfPlusRecord source)
    {
        super(source);
    }
}
