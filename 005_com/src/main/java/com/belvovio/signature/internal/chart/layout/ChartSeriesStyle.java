/*
 * Holds the scale and style values that ChartCommandBinder.applyCommand copies from a behavior's
 * time node.
 */
package com.belvovio.signature.internal.chart.layout;

class ChartSeriesStyle extends BulletSettings2 {
    private float scale;
    private byte style;

    public void setScale(float value) {
        scale = value;
    }

    public void setStyle(byte value) {
        style = value;
    }
}
