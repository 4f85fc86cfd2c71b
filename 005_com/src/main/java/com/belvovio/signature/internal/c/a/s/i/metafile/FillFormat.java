package com.belvovio.signature.internal.c.a.s.i.metafile;

/**
 * Shifted-flags record without additional data.
 */
public class FillFormat extends ShiftedFlagsRecord {
    /**
     * Initializes a new instance of the <see cref="FillFormat"/> class.
     */
    public FillFormat()
    {
        // FillFormat has the same shape as other shifted-flags records. Only this type code and
        // the exact-type check in equals tell them apart.
        setType((short) 16436);
    }

    /**
     * Initializes a new instance of the <see cref="FillFormat"/> class.
     *
     * @param baseRecord Base record.
     */
    public FillFormat(MetafileRecord baseRecord)
{
    super(baseRecord);
}
}
