package com.belvovio.signature.internal.binary.records;

/// <summary>
/// Long value record of type 385.
/// </summary>
public class LongValueAtom extends FlaggedLongRecord
{
    public LongValueAtom(long value)
    {
        // The type is 385 with the flag off. The value is passed through unchanged.
        super(385, false, value);
    }

}
