package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Set Anti-Alias Record. If supported, enables anti-aliased graphics mode.
 * If not supported, (e.g., if the driver does not support anti-aliased rendering),
 * this record has no effect.
 */
public final class SetAntiAlias extends SimpleRecordBase
{
    /**
     * Holds only the copied header. This class defines no flag accessors.
     */
    public SetAntiAlias(EmfPlusRecord source)
    {
        super(source);
    }
}
