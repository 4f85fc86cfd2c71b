/*
 * Slot record holding row, column and depth indexes plus a CodePair style, all set without checks;
 * bit 0 of the header flags is read through isFlagSet.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.drawing.CodePair;

public class SlotStyleRecord extends SlotBase {
    private int rowIndex;
    private int colIndex;
    private int depth;
    private CodePair style;

    public SlotStyleRecord(RecordBase source) {
        super(source);
    }

    /**
     * Flag bit 0.
     */
    public final boolean isFlag0() {
        // Mask 0x0001, so any odd flags value returns true.
        return isFlagSet(0);
    }

    public final void setRowIndex(int value) {
        rowIndex = value;
    }

    public final int getColIndex() {
        return colIndex;
    }

    public final void setColIndex(int value) {
        colIndex = value;
    }

    public final int getDepth() {
        return depth;
    }

    public final void setDepth(int value) {
        depth = value;
    }

    public final CodePair getStyle() {
        return style;
    }

    /**
     * Stores the CodePair reference as given.
     */
    public final void setStyle(CodePair value) {
        style = value;
    }
}
