package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.metafile.internal.Exceptions.ArgumentException;

/**
 * EMF+ Get DC Record. Allows the use of standard GDI calls
 * in the middle of a stream of EMF+ records.
 */
public final class GetDC extends ControlRecordBase
{
    public GetDC(EmfPlusRecord source)
    {
        super(source);
    }

    @Override
    public short getFlags()
    {
        return super.getFlags();
    }

    @Override
    public void setFlags(short flags)
    {
        // Any non-zero value throws ArgumentException. The copy constructor assigns flags
        // directly, so it does not go through this check.
        if (flags != 0)
            throw new ArgumentException("value");

        super.setFlags(flags);
    }
}
