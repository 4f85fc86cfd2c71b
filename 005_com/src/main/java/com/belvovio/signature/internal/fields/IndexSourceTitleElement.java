package com.belvovio.signature.internal.fields;

/**
 * Holds a range and its index, both fixed at construction. There are no setters.
 */
final class IndexSourceTitleElement {
    private BarcodeResult range;
    private int index;

    IndexSourceTitleElement(BarcodeResult range, int index) {
        this.range = range;
        this.index = index;
    }

    final BarcodeResult getRange() {
        return range;
    }

    final int getIndex() {
        return index;
    }
}
