/*
 * A ShapeState carrying an index, which starts at -1, and a selected flag, which starts false.
 */
package com.belvovio.signature.internal.chart.layout;

class IndexedFlag extends ShapeState {
    private int index = -1;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    private boolean selected;

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean value) {
        selected = value;
    }
}
