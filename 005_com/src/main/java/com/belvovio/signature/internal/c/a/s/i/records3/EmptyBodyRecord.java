package com.belvovio.signature.internal.c.a.s.i.records3;

/**
 * Represents the empty file record.
 */
public final class EmptyBodyRecord extends com.belvovio.signature.internal.c.a.s.i.records.EmptyRecord {

    /**
     * Returns the record type identifier.
     *
     * @return The record type identifier.
     */
    @Override
    public int getRecordNumber() {
        // Adds only a type identifier; all body handling comes from the parent class.
        return 28;
    }
}
