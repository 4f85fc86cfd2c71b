/*
 * Wraps one LogColorSpace value under the name polyData. It is stored and returned by reference.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.fileformats.emf.objects.LogColorSpace;

public final class EmfPolyDataRecord extends EmfRecordBase
{
    private LogColorSpace polyData;

    public EmfPolyDataRecord(RecordBase aRecord)
    {
        super(aRecord);
    }

    public LogColorSpace getPolyData()
    {
        return polyData;
    }

    public void setPolyData(LogColorSpace value)
    {
        this.polyData = value;
    }

}
