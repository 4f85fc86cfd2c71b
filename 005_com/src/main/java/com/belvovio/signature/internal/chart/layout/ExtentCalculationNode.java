/*
 * Finds the topmost and bottommost visible label items and has the target series draw a soft edge
 * between them. When items is non-empty, the constructor adds two CoordinatePair children whose Y
 * starts as NaN. onBeginLayout lays them out. onLayout seeds each bound from the first visible
 * item, then moves minBound's Y to the smallest absolute Y and maxBound's Y to the largest.
 * onPending passes both centres to drawSoftEdge.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;

class ExtentCalculationNode extends ShapeNode {
    private CoordinatePair minBound;
    private CoordinatePair maxBound;
    private LabelLayoutBase[] items;
    private ChartSeries target;

    public ExtentCalculationNode(ChartSeries target, LabelLayoutBase[] items) {
        this.target = target;
        this.items = items;
        if (this.markMeasured()) {
            this.minBound = new CoordinatePair();
            // NaN marks a bound that has not been seeded yet; onLayout then copies both
            // coordinates of the first visible item into it.
            this.minBound.setYCoordinate(java.lang.Float.NaN);
            this.maxBound = new CoordinatePair();
            this.maxBound.setYCoordinate(java.lang.Float.NaN);
            this.addChild(this.minBound);
            this.addChild(this.maxBound);
        }
    }

    @Override
    protected void onBeginLayout(PointF gp) {
        if (this.markMeasured()) {
            this.minBound.layout(gp);
            this.maxBound.layout(gp);
        }
    }

    @Override
    protected void onLayout(PointF basePoint) {
        if (this.markMeasured()) {
            for (LabelLayoutBase item : this.items) {
                if (item != null && item.isVisible2()) {
                    if (DoubleUtils.isNaN(this.minBound.getYCoordinate())) {
                        this.minBound.setXCoordinate(item.getOffsetX());
                        this.minBound.setYCoordinate(item.getOffsetY());
                    }

                    // The comparison uses absolute Y, but only the item's offset Y is stored, and
                    // X keeps the value it was seeded with.
                    if (item.absoluteY() < this.minBound.getAbsoluteY()) {
                        this.minBound.setYCoordinate(item.getOffsetY());
                    }

                    if (DoubleUtils.isNaN(this.maxBound.getYCoordinate())) {
                        this.maxBound.setXCoordinate(item.getOffsetX());
                        this.maxBound.setYCoordinate(item.getOffsetY());
                    }

                    if (item.absoluteY() > this.maxBound.getAbsoluteY()) {
                        this.maxBound.setYCoordinate(item.getOffsetY());
                    }
                }
            }
        }

        // This also runs when there are no items, in which case there are no children to mark.
        ShapeNode[] children = this.getChildren();
        for (ShapeNode child : children) {
            child.markDirty();
        }

    }

    @Override
    protected void onPending() {
        // The bounds exist only if the constructor saw items, so a node built without items draws
        // nothing here.
        if (this.minBound != null && this.maxBound != null) {
            this.target.drawSoftEdge(this.minBound.getCenter().toPoint(), this.maxBound.getCenter().toPoint());
        }

    }

    @Override
    public int layer() {
        return 2;
    }

    public final boolean markMeasured() {
        return this.items != null && this.items.length > 0;
    }
}
