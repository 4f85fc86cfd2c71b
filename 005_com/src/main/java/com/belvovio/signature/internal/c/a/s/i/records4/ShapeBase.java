/*
 * Abstract shape base adding only a protected copy constructor to RecordBase.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

public abstract class ShapeBase extends RecordBase {
    protected ShapeBase(RecordBase source) {
        super(source);
    }
}
