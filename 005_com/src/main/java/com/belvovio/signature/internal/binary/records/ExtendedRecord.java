/*
 * IndexedRecord subclass whose constructor sets header type 4056.
 */
package com.belvovio.signature.internal.binary.records;

public class ExtendedRecord extends IndexedRecord
{
    public ExtendedRecord(RecordTree parent)
    {
        super(parent);
        this.getHeader().setType(4056);
    }
}
