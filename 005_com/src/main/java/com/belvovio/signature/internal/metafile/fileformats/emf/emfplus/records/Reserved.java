package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Reserved Record. A record reserved for internal use.
 */
public final class Reserved extends FlagsRecordBase
{
    /**
     * Adds nothing beyond FlagsRecordBase and keeps the flags copied from source unchanged.
     */
    public Reserved(EmfPlusRecord source)
    {
        super(source);
    }
}
