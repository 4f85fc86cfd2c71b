package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Flush Record. As long as double buffering is in
 * effect, this record flushes recorded drawing commands
 * which have not yet been rendered to the output device.
 * Pending drawing commands are rendered immediately prior
 * to execution of the Flush record and execution continues
 * with the record immediately following the Flush record.
 * During immediate mode, this record has no effect.
 */
public final class Flush extends SimpleRecordBase
{
    /**
     * Holds only the header copied from source. It has no members of its own.
     */
    public Flush(EmfPlusRecord source)
    {
        super(source);
    }
}
