/*
 * Builds the grid lines of a chart axis as child renderers of this shape node and then positions
 * them. onBeginLayout sizes the node to the available area and creates one SeriesLineRenderer per
 * Y value (minor lines) and per X value (major lines) of the axis layout, keeping each in a list
 * and adding it as a child. onLayout only walks those lists, so it must come after onBeginLayout.
 * It centres every line for radar charts, or shifts it along one axis for other charts, where
 * hideOriginLine may hide it. Both stages read the axisLayout passed to the constructor.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.List;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

import java.util.Iterator;

class AxisTitleItem extends ShapeNode {
    /**
     * Renderers for minor lines, one per Y value of the axis layout; filled in onBeginLayout and
     * repositioned in onLayout.
     */
    private List<SeriesLineRenderer> minorGridLines;
    /**
     * Renderers for major lines, one per X value of the axis layout, built with true as the second
     * constructor argument.
     */
    private List<SeriesLineRenderer> majorGridLines;
    /**
     * Source of the axis, its grid options and the X and Y values; its concrete class also
     * decides, through isBarLayout, which offset each line receives.
     */
    private AxisLabelLayoutBase axisLayout;

    AxisTitleItem(AxisLabelLayoutBase axisLayout) {
        this.axisLayout = axisLayout;
        minorGridLines = new List<SeriesLineRenderer>();
        majorGridLines = new List<SeriesLineRenderer>();
    }

    @Override
    protected void onBeginLayout(PointF availableSize) {
        setWidth(availableSize.getX());
        setHeight(availableSize.getY());
        // Minor lines come from the Y values and are built with false as the second constructor
        // argument; each is laid out with the same available size as this node.
        if (axisLayout.getAxis().getGridOptions().getShowMinorGridLines()) {
            float[] yValues = ArrayHelper.listToFloatArray(axisLayout.getYValues());
            for (int j = 0; j < yValues.length; j++) {
                SeriesLineRenderer l = new SeriesLineRenderer(axisLayout, false, yValues[j]);
                minorGridLines.addItem(l);
                addChild(l);
                l.layout(availableSize);
            }
        }
        // Major lines come from the X values instead and use true as the second constructor
        // argument; otherwise they are stored, parented and laid out the same way.
        if (axisLayout.getAxis().getGridOptions().getShowMajorGridLines()) {
            float[] xValues = ArrayHelper.listToFloatArray(axisLayout.getXValues());
            for (int i = 0; i < xValues.length; i++) {
                SeriesLineRenderer l = new SeriesLineRenderer(axisLayout, true, xValues[i]);
                majorGridLines.addItem(l);
                addChild(l);
                l.layout(availableSize);
            }
        }
    }

    @Override
    protected void onLayout(PointF availableSize) {

        // The chart type is read from the first label item, so at least one label item must exist
        // by the time layout runs.
        if (ChartTypes.isChartTypeRadar(axisLayout.labelItems.get_Item(0).getChartModel().getType())) {
            layoutRadarSeries();
        } else {
            layoutBarSeries();
        }
    }

    private void layoutRadarSeries() {
        {
            Iterator<SeriesLineRenderer> tempVar = minorGridLines.iterator();
            try {
                while (tempVar.hasNext()) {
                    SeriesLineRenderer l = tempVar.next();
                    // Centres the line inside this node: with a node width of 200 and a line width
                    // of 120 the X offset is 200/2 - 120/2 = 40.
                    l.setOffsetX(getWidth5() / 2.f - l.getWidth5() / 2.f);
                    l.setOffsetY(getHeight5() / 2.f - l.getHeight5() / 2.f);
                    l.markDirty();
                }
            } finally {
                // The iterator is disposed only if it implements Disposable, and the finally block
                // does this even when positioning throws.
                if (TypeHelper.canCast(tempVar, Disposable.class)) {
                    ((Disposable) tempVar).dispose();
                }
            }
        }
        {
            Iterator<SeriesLineRenderer> tempVar2 = majorGridLines.iterator();
            try {
                while (tempVar2.hasNext()) {
                    SeriesLineRenderer l = tempVar2.next();
                    l.setOffsetX(getWidth5() / 2.f - l.getWidth5() / 2.f);
                    l.setOffsetY(getHeight5() / 2.f - l.getHeight5() / 2.f);
                    l.markDirty();
                }
            } finally {
                if (TypeHelper.canCast(tempVar2, Disposable.class)) {
                    ((Disposable) tempVar2).dispose();
                }
            }
        }
    }

    private void layoutBarSeries() {
        {
            Iterator<SeriesLineRenderer> tempVar = minorGridLines.iterator();
            try {
                while (tempVar.hasNext()) {
                    SeriesLineRenderer l = tempVar.next();
                    // Bar-style layouts pin X to 0 and take Y from the value markMeasured()
                    // returns; all others take X from it and pin Y to 0, so each line is shifted
                    // along one axis only.
                    l.setOffsetX(isBarLayout()
                            ? 0
                            : l.markMeasured());
                    l.setOffsetY(isBarLayout()
                            ? l.markMeasured()
                            : 0);
                    l.markDirty();
                    // Must run after the offsets are set, because hideOriginLine compares the new
                    // offset with the label height.
                    hideOriginLine(l);
                }
            } finally {
                if (TypeHelper.canCast(tempVar, Disposable.class)) {
                    ((Disposable) tempVar).dispose();
                }
            }
        }
        {
            Iterator<SeriesLineRenderer> tempVar2 = majorGridLines.iterator();
            try {
                while (tempVar2.hasNext()) {
                    SeriesLineRenderer l = tempVar2.next();
                    l.setOffsetX(isBarLayout()
                            ? 0
                            : l.markMeasured());
                    l.setOffsetY(isBarLayout()
                            ? l.markMeasured()
                            : 0);
                    l.markDirty();
                    hideOriginLine(l);
                }
            } finally {
                if (TypeHelper.canCast(tempVar2, Disposable.class)) {
                    ((Disposable) tempVar2).dispose();
                }
            }
        }
    }

    private void hideOriginLine(SeriesLineRenderer l) {
        // A fill counts only when the parent layout is visible and the background fill type of its
        // axis grid is anything other than 0.
        boolean hasFill = axisLayout.getParent2().isVisible2() && axisLayout.getParent2().getAxis()
                .getGridOptions().getFormatOptions().getBackground().getFill().getFillType() != 0;
        if (hasFill) {
            // Exact float comparison: for a bar layout with label height 30, a line at Y offset 30
            // is hidden, while one at 30.0001 stays visible.
            if (isBarLayout() && l.getOffsetY() == axisLayout.getLabelHeight()) {
                l.setVisible(false);
            }
            if (!isBarLayout() && l.getOffsetX() == axisLayout.getLabelHeight()) {
                l.setVisible(false);
            }
        }
    }

    private boolean isBarLayout() {
        // True for exactly four layout classes; the answer picks which offset gets the measured
        // value in layoutBarSeries and which offset hideOriginLine tests.
        return TypeHelper.isInstanceOf(axisLayout, StackedBarLayout.class) || TypeHelper.isInstanceOf(axisLayout,
                ValueAxisLayout2.class) || TypeHelper.isInstanceOf(axisLayout, CategoryAxisLayout2.class)
                || TypeHelper.isInstanceOf(axisLayout, ValueAxisLayout3.class);
    }

    @Override
    public int layer() {
        return 2;
    }
}
