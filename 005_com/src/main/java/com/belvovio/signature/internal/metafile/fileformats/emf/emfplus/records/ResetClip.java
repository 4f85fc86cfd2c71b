package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Reset Clip Record. Restores clipping to its initial infinite size.
 */
public final class ResetClip extends SimpleRecordBase
{
    /**
     * Holds only the header copied from source.
     */
    public ResetClip(EmfPlusRecord source)
    {
        super(source);
    }
}
