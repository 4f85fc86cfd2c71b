/*
 * Record of kind 8 spanning two cell ranges and a row span, with nested records that RecordList
 * visits recursively.
 */
package com.belvovio.signature.internal.biff.records;

class RangeRecord4 extends Record {
    CellRange topLeft;
    CellRange bottomRight;
    boolean isMerged;
    int firstRow;
    int lastRow;
    int firstColumn;
    boolean isVisible;
    RecordList children;

    @Override
    public int getType() {
        return 8;
    }

    String getFirstRef() {
        // topLeft must be set first, for example through setFirstRef; otherwise this throws
        // NullPointerException.
        return this.topLeft.format(1048575, 16383, false);
    }

    void setFirstRef(String reference) {
        this.topLeft = CellRange.parse(reference);
    }

    String getSecondRef() {
        return this.bottomRight.format(1048575, 16383, false);
    }

    void setSecondRef(String reference) {
        this.bottomRight = CellRange.parse(reference);
    }

    RecordList getChildren() {
        // Created lazily, with this record as owner.
        if (this.children == null) {
            this.children = new RecordList(this);
        }

        return this.children;
    }
}
