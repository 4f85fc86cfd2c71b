package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;

/**
 * Record whose flags must be zero.
 */
public class GraphicsStateWriter extends PlainRecord {
    /**
     * Initializes a new instance of the <see cref="GraphicsStateWriter"/> class.
     */
    public GraphicsStateWriter()
    {
        setType((short) 16386);
    }

    public GraphicsStateWriter(MetafileRecord baseRecord)
{
    super(baseRecord);
}

    /**
     * Gets the flags.
     */
    @Override
    public short getFlags()
    {
        return super.getFlags();
    }

    /**
     * Only zero is accepted.
     */
    @Override
    public void setFlags(short value)
    {
        // The check runs before the base setter, so a rejected value leaves the stored flags
        // unchanged.
        if (value != 0) throw new ArgumentOutOfRangeException("value");
        super.setFlags(value);
    }
}
