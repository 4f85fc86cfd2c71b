/*
 * Abstract layer over RecordBase with no state of its own. It only forwards either a record to
 * wrap or a type code.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public abstract class EmfRecordBase extends RecordBase
{
    protected EmfRecordBase(RecordBase aRecord)
    {
        super(aRecord);
    }

    protected EmfRecordBase(int type)
    {
        super(type);
    }
}
