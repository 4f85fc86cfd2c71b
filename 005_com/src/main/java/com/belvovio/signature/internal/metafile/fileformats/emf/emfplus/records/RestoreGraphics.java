/*
 * Adds no fields; its constructor copies type, flags, size and data size from the source.
 */
package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Restore Graphics Record.
 */
public final class RestoreGraphics extends SimpleRecordBase
{
    public RestoreGraphics(EmfPlusRecord source)
    {
        super(source);
    }
}
