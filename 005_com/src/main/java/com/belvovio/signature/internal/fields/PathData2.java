/*
 * Holds six arrays: x and y coordinates, flags, widths, heights and adjusts. The setters store
 * each array as given and the getters return that same array, so callers share and may change the
 * stored data. No lengths are checked against each other.
 */
package com.belvovio.signature.internal.fields;

final class PathData2 {
    private int[] xCoords;

    final int[] getXCoords() {
        return this.xCoords;
    }

    final void setXCoords(int[] value) {
        this.xCoords = value;
    }

    private int[] yCoords;

    final int[] getYCoords() {
        return this.yCoords;
    }

    final void setYCoords(int[] value) {
        this.yCoords = value;
    }

    private boolean[] flags;

    final boolean[] getFlags() {
        return this.flags;
    }

    final void setFlags(boolean[] value) {
        this.flags = value;
    }

    private int[] widths;

    final int[] getWidths() {
        return this.widths;
    }

    final void setWidths(int[] value) {
        this.widths = value;
    }

    private int[] heights;

    final int[] getHeights() {
        return this.heights;
    }

    final void setHeights(int[] value) {
        this.heights = value;
    }

    private int[] adjusts;

    final int[] getAdjusts() {
        return this.adjusts;
    }

    final void setAdjusts(int[] value) {
        this.adjusts = value;
    }
}
