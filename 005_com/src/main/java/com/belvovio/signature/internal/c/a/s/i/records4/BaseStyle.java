package com.belvovio.signature.internal.c.a.s.i.records4;

/**
 * Defines the base for all style attributes.
 */
public abstract class BaseStyle extends RecordBase
{
    /**
     * Only hands the record to RecordBase and adds no fields or behavior.
     */
    protected BaseStyle(RecordBase record) {

        super(record);
    }
}
