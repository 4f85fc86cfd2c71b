/*
 * Groups the series of one plot with a primary and a secondary axis. It adds overlay nodes per
 * category, built from the points at the same index in every series. buildShapes must run after
 * seriesList is filled, because it reads the first series for the point count and the chart.
 * Layout runs the series before the overlays, and the two range methods merge the value ranges of
 * all series.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.IDisposable;
import java.util.Iterator;

abstract class PlotGroup extends ShapeNode {
    /**
     * Overlay nodes live both here and in the child list. This list sets their layout order after
     * the series, and the child list lets onLayout mark them dirty.
     */
    private GenericList<ShapeNode> overlayNodes = new GenericList<ShapeNode>();
    /**
     * Every series needs at least as many points as the first, because getPointsAt indexes each
     * series with positions counted from the first.
     */
    GenericList<ChartSeries4> seriesList = new GenericList<ChartSeries4>();
    AxisLabelLayoutBase primaryAxis;
    AxisLabelLayoutBase secondaryAxis;

    public PlotGroup(AxisLabelLayoutBase primaryAxis, AxisLabelLayoutBase secondaryAxis) {
        this.secondaryAxis = secondaryAxis;
        this.primaryAxis = primaryAxis;
    }

    /**
     * The finally block disposes the enumerator even when a series throws during layout.
     */
    protected final void layoutAllSeries() {
        Iterator iterator = this.seriesList.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((ChartSeries4) iterator.next()).layoutSeries();
            }
        } finally {
            if (TypeHelper.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    protected final void buildShapes(ChartSeries chartSeries) {
        // The loop bound comes from the first series, so an empty seriesList fails here. With 3
        // points and both series-line flags set, it adds 6 overlay nodes.
        for (int i = 0; i < this.seriesList.get_Item(0).points.size(); i++) {
            if (chartSeries.hasSeriesLinesInternal()) {
                // RangeTracker receives the primary axis, BarChartLayout3 the secondary axis, and
                // ExtentCalculationNode no axis.
                RangeTracker rangeTracker = new RangeTracker(this.seriesList.get_Item(0).getChart(), getPointsAt(i), this.primaryAxis);
                this.overlayNodes.addItem(rangeTracker);
                addChild(rangeTracker);
            }
            if (chartSeries.hasSeriesLinesOuter()) {
                ExtentCalculationNode extentCalculationNode = new ExtentCalculationNode(this.seriesList.get_Item(0).getChart(), getPointsAt(i));
                this.overlayNodes.addItem(extentCalculationNode);
                addChild(extentCalculationNode);
            }
            if (chartSeries.hasUpDownBars()) {
                BarChartLayout3 barChartLayout3 = new BarChartLayout3(this.seriesList.get_Item(0).getChart(), getPointsAt(i), this.secondaryAxis);
                this.overlayNodes.addItem(barChartLayout3);
                addChild(barChartLayout3);
            }
        }
    }

    @Override
    protected void onBeginLayout(PointF pointF) {
        // All series are laid out before any overlay node, so overlays are placed after the series
        // they span.
        Iterator seriesIterator = this.seriesList.getEnumerator();
        try {
            while (seriesIterator.hasNext()) {
                ((ChartSeries4) seriesIterator.next()).layout(pointF);
            }
        } finally {
            if (TypeHelper.canCast(seriesIterator, IDisposable.class)) {
                ((IDisposable) seriesIterator).dispose();
            }
        }
        Iterator nodeIterator = this.overlayNodes.getEnumerator();
        try {
            while (nodeIterator.hasNext()) {
                ((ShapeNode) nodeIterator.next()).layout(pointF);
            }
        } finally {
            if (TypeHelper.canCast(nodeIterator, IDisposable.class)) {
                ((IDisposable) nodeIterator).dispose();
            }
        }
    }

    @Override
    protected void onLayout(PointF pointF) {
        for (ShapeNode shapeNode : getChildren()) {
            shapeNode.markDirty();
        }
    }

    /**
     * Gathers point i of each series in list order, so the result has one entry per series. With 3
     * series and i = 2, it returns the third point of each series.
     */
    final LabelLayoutBase[] getPointsAt(int i) {
        GenericList pointList = new GenericList();
        for (int i2 = 0; i2 < this.seriesList.size(); i2++) {
            pointList.addItem(this.seriesList.get_Item(i2).points.get_Item(i));
        }
        return (LabelLayoutBase[]) pointList.toArray(new LabelLayoutBase[0]);
    }

    /**
     * The first series writes straight into the output slots, even when it has no points. Each
     * later non-empty series computes into temporaries and only widens the output. For example,
     * [0, 10] merged with [-5, 8] gives [-5, 10].
     */
    final void computeRange(double[] minOut, double[] maxOut) {
        double min = 0.0;
        double max = 0.0;
        this.seriesList.get_Item(0).computeRange(minOut, maxOut);
        if (this.seriesList.size() > 1) {
            for (int i = 1; i < this.seriesList.size(); i++) {
                if (this.seriesList.get_Item(i).points.size() != 0) {
                    // The seeds are the previous non-empty series' results, or 0.0 before any, so
                    // they are what computeRange sees as incoming values.
                    double[] seriesMin = new double[]{min};
                    double[] seriesMax = new double[]{max};
                    this.seriesList.get_Item(i).computeRange(seriesMin, seriesMax);
                    min = seriesMin[0];
                    max = seriesMax[0];
                    if (min < minOut[0]) {
                        minOut[0] = min;
                    }
                    if (max > maxOut[0]) {
                        maxOut[0] = max;
                    }
                }
            }
        }
    }

    /**
     * Same merge as computeRange, using each series' secondary range and skipping later series
     * that have no points.
     */
    final void computeSecondaryRange(double[] minOut, double[] maxOut) {
        double min = 0.0;
        double max = 0.0;
        this.seriesList.get_Item(0).computeSecondaryRange(minOut, maxOut);
        if (this.seriesList.size() > 1) {
            for (int i = 1; i < this.seriesList.size(); i++) {
                if (this.seriesList.get_Item(i).points.size() != 0) {
                    double[] seriesMin = new double[]{min};
                    double[] seriesMax = new double[]{max};
                    this.seriesList.get_Item(i).computeSecondaryRange(seriesMin, seriesMax);
                    min = seriesMin[0];
                    max = seriesMax[0];
                    if (min < minOut[0]) {
                        minOut[0] = min;
                    }
                    if (max > maxOut[0]) {
                        maxOut[0] = max;
                    }
                }
            }
        }
    }
}
