package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * Base class for EMF+ records that control operations of graphics records (e.g. graphics state or parameters).
 */
public abstract class FlagsRecordBase extends EmfPlusRecord
{
    protected FlagsRecordBase(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * Bits 8-11 of the flags.
     *
     * @return value whose meaning depends on the actual record.
     */
    public byte getFlagsNibble()
    {
        // Masks with 0xf00 and shifts by 8, so the result is always 0-15. For example, flags
        // 0x0A05 gives 10.
        return (byte) ((getFlags() & 0xf00) >> 8);
    }
}
