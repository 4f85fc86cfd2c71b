package com.belvovio.signature.internal.c.a.s.i.metafile;

/**
 * Shifted-flags record without additional data.
 */
public class BareShiftedFlagsRecord extends ShiftedFlagsRecord {
    /**
     * Initializes a new instance of the <see cref="BareShiftedFlagsRecord"/> class.
     */
    public BareShiftedFlagsRecord()
    {
        // Only the type code and the exact-type check in equals separate this class from other
        // shifted-flags records of the same shape.
        setType((short) 16433);
    }

    public BareShiftedFlagsRecord(MetafileRecord baseRecord)
{
    super(baseRecord);
}
}
