package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * An 8-byte structure that specifies an EmfplusControl Record type, flags, and its size for the custom Emfplus record
 * types defined by the application. Although it uses a similar structure to the Flags field in an EmfpluscRecord, this
 * field does not appear to apply to any portions of the custom EmfPlusC record types.
 */
public final class ComponentEntry extends ControlRecordBase{
    public ComponentEntry(EmfPlusRecord record)
    {
        super(record);
    }

    /**
     * Delegates unchanged; only the setter adds a rule.
     */
    @Override
    public short getFlags(){
        return super.getFlags();
    }

    @Override
    public void setFlags(short value)
    {
        // Only zero is allowed; any other value throws before super.setFlags, so the stored flags
        // stay unchanged.
        if (value != 0){ throw new com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException("value");
        }

        super.setFlags(value);
    }
}
