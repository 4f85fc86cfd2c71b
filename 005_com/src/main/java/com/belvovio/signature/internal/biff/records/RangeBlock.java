/*
 * Ties an Item to a cell range and caches its cell count as height times width; reset does
 * nothing.
 */
package com.belvovio.signature.internal.biff.records;

class RangeBlock {
    Item owner;
    CellRange bounds;
    int cellCount;

    RangeBlock(Item owner, CellRange sr) {
        this.owner = owner;
        this.bounds = sr;
        this.cellCount = this.bounds.getHeight() * this.bounds.getWidth();
    }

    void reset() {
    }
}
