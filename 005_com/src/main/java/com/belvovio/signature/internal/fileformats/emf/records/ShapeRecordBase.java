/*
 * Abstract base that only forwards either a parent record or a type id to RecordBase.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public abstract class ShapeRecordBase extends RecordBase {
    protected ShapeRecordBase(RecordBase parent) {
        super(parent);
    }

    protected ShapeRecordBase(int typeId) {
        super(typeId);
    }
}
