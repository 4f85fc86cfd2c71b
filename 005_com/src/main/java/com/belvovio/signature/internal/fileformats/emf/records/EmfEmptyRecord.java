/*
 * Record with no fields of its own. It only wraps an existing base record.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class EmfEmptyRecord extends ShapeRecordBase2
{
    public EmfEmptyRecord(RecordBase aOther)
    {
        super(aOther);
    }
}
