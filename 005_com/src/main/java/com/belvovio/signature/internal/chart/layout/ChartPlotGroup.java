/*
 * Lays out one chart series. Each point gets a ChartSeriesView. A point with a value whose axis
 * label exists and is shown also gets a DataLabelElement, and a leader-line builder when either of
 * two settings turns leader lines on. Each created element sits both in its typed list (points,
 * dataLabels, childNodes) and among the node's children. onBeginLayout sizes the node to the space
 * given and lays out points, labels, leader lines and trendlines in that order before measuring;
 * onPending then hands runs of points to layoutGroup inside a RenderSwitch set to the parent's
 * bounds.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.impl.lang.TypeUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

import java.util.Iterator;

class ChartPlotGroup extends DataLabelsLayout {
    ChartPlotGroup(PlotGroup plotGroup, ChartSeries5 chartSeries) {
        super(plotGroup, chartSeries);
        Iterator<SeriesPoint> pointIterator = getChartSeries().getPoints().iterator();

        try {
            while (pointIterator.hasNext()) {
                SeriesPoint point = pointIterator.next();
                ChartSeriesView view = new ChartSeriesView(point);
                points.addItem(view);
                addChild(view);
                // A point whose value is missing still gets a view, so points holds one view per
                // series point in order, but it gets no label and no leader line.
                if (!view.getOwner().hasMissingValue()) {
                    if (point.getAxisLabel() != null) {
                        if (!point.getAxisLabel().isHidden()) {
                            DataLabelElement label = new DataLabelElement(view);
                            dataLabels.addItem(label);
                            addChild(label);
                            // Leader lines are added if either the label's parent series or this
                            // series' model formatting asks for them.
                            if (point.getAxisLabel().getParentSeries().getDataLabels().getShowLeaderLines() || chartSeries.getSeriesModel().getFormatting().getDataLabels().getShowLeaderLines()) {
                                ShapePathBuilder2 leaderLine = new ShapePathBuilder2(point);
                                childNodes.addItem(leaderLine);
                                addChild(leaderLine);
                            }
                        }
                    }
                }
            }
        } finally {
            // Iterators that are Disposable are disposed in finally blocks, so this also happens
            // when building a child throws.
            if (TypeUtils.isInstance(pointIterator, Disposable.class)) {
                ((Disposable) pointIterator).dispose();
            }

        }

    }

    @Override
    public int layer() {
        return 4;
    }

    @Override
    protected void onBeginLayout(LayoutSize availableSize) {
        // The node takes the whole available size. Points, leader lines and trendlines are laid
        // out against that size, while each label is laid out against its own label size.
        setWidth(availableSize.getX());
        setHeight(availableSize.getY());

        int index;
        LabelLayout label;
        for (index = 0; index < points.size(); ++index) {
            points.get_Item(index).layout(availableSize);
        }

        Iterator<LabelLayout> labelIterator = dataLabels.iterator();

        try {
            while (labelIterator.hasNext()) {
                label = labelIterator.next();
                label.layout(label.getLabelSize());
            }
        } finally {
            if (TypeUtils.isInstance(labelIterator, Disposable.class)) {
                ((Disposable) labelIterator).dispose();
            }

        }

        Iterator<ShapePathBuilder2> leaderLineIterator = childNodes.iterator();

        try {
            while (leaderLineIterator.hasNext()) {
                ShapePathBuilder2 leaderLine = leaderLineIterator.next();
                leaderLine.layout(availableSize);
            }
        } finally {
            if (TypeUtils.isInstance(leaderLineIterator, Disposable.class)) {
                ((Disposable) leaderLineIterator).dispose();
            }

        }

        Iterator<TrendlineBase> trendlineIterator = trendlines.iterator();

        try {
            while (trendlineIterator.hasNext()) {
                TrendlineBase trendline = trendlineIterator.next();
                trendline.layout(availableSize);
            }
        } finally {
            if (TypeUtils.isInstance(trendlineIterator, Disposable.class)) {
                ((Disposable) trendlineIterator).dispose();
            }

        }

        // measure runs last, after every child has been laid out.
        measure(availableSize);
    }

    @Override
    protected void onPending() {
        // Bounds are the parent's absolute position and size. The switch gets a copy of them and
        // is disposed in finally, even if layoutGroup throws.
        FloatRectangle bounds = new FloatRectangle(getParent().absoluteX(), getParent().absoluteY(), getParent().getWidth5(), getParent().getHeight5());
        RenderSwitch renderSwitch = new RenderSwitch(getChartSeries().getChart());
        renderSwitch.apply(bounds.copy());

        try {
            // Points are laid out in runs; a missing value ends the run when blanks are shown as gaps.
            GenericList<LayoutBase> group = new GenericList<>();

            for (int index = 0; index < points.size(); ++index) {
                if (points.get_Item(index).getOwner().hasMissingValue()) {
                    // With displayBlanksAs 0 a missing point closes the current run; with any
                    // other value it is skipped and the run goes on. Example: A, missing, B, C
                    // gives layoutGroup([A]) then layoutGroup([B, C]) under 0, but a single
                    // layoutGroup([A, B, C]) otherwise.
                    if (getChartSeries().getChart().getChartModel().getDisplayBlanksAs() == 0) {
                        this.layoutGroup(group);
                        group.clear();
                    }
                } else {
                    group.addItem(points.get_Item(index));
                }
            }

            // The last run has no missing point after it, so it is laid out here; a series with no
            // points, or with only missing ones, makes no call at this step.
            if (group.size() > 0) {
                this.layoutGroup(group);
            }
        } finally {
            renderSwitch.dispose();
        }

    }
}
