package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.metafile.internal.Exceptions.ArgumentException;

/**
 * EMF+ Private Data Record. A private record that can be
 * communicated only by companion drivers and can be not be
 * interpreted by common functions in a META file.
 */
public final class PrivateData extends EmfPlusRecord
{
    private byte[] privateData;

    public PrivateData(EmfPlusRecord source)
    {
        super(source);
    }

    public void setPrivateData(byte[] privateData)
    {
        // Kept by reference, and null is accepted.
        this.privateData = privateData;
    }

    @Override
    public short getFlags()
    {
        return super.getFlags();
    }

    @Override
    public void setFlags(short flags)
    {
        // Any non-zero value throws ArgumentException. The copy constructor assigns flags directly
        // without this check.
        if (flags != 0)
            throw new ArgumentException("value");

        super.setFlags(flags);
    }
}
