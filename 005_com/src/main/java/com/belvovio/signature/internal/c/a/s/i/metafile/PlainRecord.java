package com.belvovio.signature.internal.c.a.s.i.metafile;

/**
 * Common base of records that add nothing to <see cref="MetafileRecord"/> by themselves.
 */
public abstract class PlainRecord extends MetafileRecord {
    public PlainRecord()
{
}

    protected PlainRecord(MetafileRecord baseRecord)
    {
        // A no-arg instance has no type set. Each concrete subclass sets its own type code in its
        // constructor.
        super(baseRecord);
    }
}
