/*
 * A chart series of type 5 whose settings live in its property list. Slot 1 holds the path index
 * that picks both axes, slot 0 is passed to findAxis, and slot 32 holds the fill mode that
 * PathDrawer reads.
 */
package com.belvovio.signature.internal.fields;

final class PathSource extends ChartSeries3 implements DualValueProvider {
    @Override
    final int getChartType() {
        return 5;
    }

    private int getPathIndex() {
        // Unboxes an Integer, so slot 1 must hold a value.
        return (Integer)this.getProperties().get(1);
    }

    @Override
    public final Axis getFirstValue() {
        SeriesGroup chartModel = this.getChartModel();
        int pathIndex = this.getPathIndex();
        return chartModel.findAxis(pathIndex, (Integer)this.getProperties().get(0));
    }

    @Override
    public final Axis getSecondValue() {
        return this.getChartModel().getAxis(this.getPathIndex());
    }

    final int getPathFillMode() {
        return (Integer)this.getProperties().get(32);
    }
}
