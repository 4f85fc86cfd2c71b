package com.belvovio.signature.internal.c.a.s.i.records4;

/**
 * Defines the base for all frames.
 */
public abstract class BaseFrame extends RecordBase {
    /**
     * Only hands the record to RecordBase and adds no fields or behavior.
     */
    protected BaseFrame(RecordBase record) {
        super(record);
    }
}
