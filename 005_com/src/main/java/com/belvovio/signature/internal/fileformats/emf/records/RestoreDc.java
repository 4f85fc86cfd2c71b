/*
 * Holds one int savedDc, which starts at 0. The record comes from a given RecordBase or, with no
 * arguments, from passing 34 to the base.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class RestoreDc extends EmfRecordBase
{
    private int savedDc;
    public RestoreDc(RecordBase record)
            {
        super(record);
            }

    public RestoreDc()
            {
        super(34);
            }

    public int getSavedDc()
    {
        return savedDc;
    }

    public void setSavedDc(int value)
    {
        savedDc = value;
    }
}
