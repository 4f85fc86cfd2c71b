package com.belvovio.signature.internal.c.a.s.i.records4;

/**
 * Defines the base for effect records.
 */
public abstract class BaseEffect extends RecordBase {
    /**
     * Only hands the record to RecordBase and adds no fields or behavior.
     */
    protected BaseEffect(RecordBase record) {
        super(record);
    }
}
