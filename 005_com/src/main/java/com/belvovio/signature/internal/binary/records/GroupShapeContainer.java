/*
 * FlaggedLongRecord of type 195 whose constructor also wraps the same value in a ShapeValueAtom,
 * which getSubRecord returns.
 */
package com.belvovio.signature.internal.binary.records;

public class GroupShapeContainer extends FlaggedLongRecord {

    private final ShapeValueAtom subRecord;

    public GroupShapeContainer(long value) {
        super(195, false, value);
        subRecord = new ShapeValueAtom(value);
    }

    public ShapeValueAtom getSubRecord() {
        return subRecord;
    }
}
