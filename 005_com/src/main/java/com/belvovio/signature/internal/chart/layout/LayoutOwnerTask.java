/*
 * A shape node on layer 20 whose pending step asks the owning chart context to draw its
 * background.
 */
package com.belvovio.signature.internal.chart.layout;

class LayoutOwnerTask extends ShapeNode {
    private final ChartContext owner;

    LayoutOwnerTask(ChartContext owner) {
        this.owner = owner;
    }

    @Override
    public int layer() {
        return 20;
    }

    @Override
    protected void onPending() {
        this.owner.drawBackground();
    }
}
