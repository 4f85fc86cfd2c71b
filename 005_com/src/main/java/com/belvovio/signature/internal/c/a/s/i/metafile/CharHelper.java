package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;

/**
 * Record whose flags must be zero.
 */
public class CharHelper extends PlainRecord {
    /**
     * Initializes a new instance of the CharHelper class.
     */public CharHelper(MetafileRecord baseRecord)
{
    // This class has no no-arg constructor, so instances only come from an existing record and
    // keep its type.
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

    @Override
    public void setFlags(short value)
    {
        // Nonzero flags are rejected before anything is stored, and the previous flags stay in
        // place.
        if (value != 0) throw new ArgumentOutOfRangeException("value");
        super.setFlags(value);
    }
}
