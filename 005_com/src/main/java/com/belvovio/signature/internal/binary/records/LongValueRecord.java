/*
 * Flagged long record fixed to type 0x85 with the flag cleared.
 */
package com.belvovio.signature.internal.binary.records;

public class LongValueRecord extends FlaggedLongRecord
{
    public LongValueRecord(long value)
    {
        super(0x85, false, value);
    }
}
