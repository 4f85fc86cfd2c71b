/*
 * Extends the shape state with an integer mode, which MediaShapeHelper reads to choose repeat
 * count and start conditions for video timing.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeState5 extends ShapeState {
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }
}
