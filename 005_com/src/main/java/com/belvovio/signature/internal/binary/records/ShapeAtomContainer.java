/*
 * FlaggedLongRecord of type 196 whose constructor also wraps the same value in a ShapeValueAtom,
 * which getSubRecord returns.
 */
package com.belvovio.signature.internal.binary.records;

public class ShapeAtomContainer extends FlaggedLongRecord {

    private final ShapeValueAtom subRecord;

    public ShapeAtomContainer(long value) {
        super(196, false, value);
        subRecord = new ShapeValueAtom(value);
    }

    public ShapeValueAtom getSubRecord() {
        return subRecord;
    }
}
