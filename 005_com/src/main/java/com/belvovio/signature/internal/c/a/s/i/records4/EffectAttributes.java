/*
 * Adds no members to ShapeBase beyond passing the record on.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

/**
 * Effect record.
 */
public class EffectAttributes extends ShapeBase {
    public EffectAttributes(RecordBase record) {
        super(record);
    }


}
