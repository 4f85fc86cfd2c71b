/*
 * Lays out and draws a grid of value labels under a bar-style plot: one row per chart series and
 * one cell per data point, each showing the point's Y value formatted with its number format. The
 * constructor builds the rows and registers every label as a child node. onBeginLayout sizes each
 * label and makes this node fill its container. onLayout centres labels in cells whose heights
 * come from the paired BarSeriesLayout's items. onPending draws the optional outline and inner
 * grid lines inside a RenderSwitch scope. cellRows is the state all four methods share.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

import java.util.Iterator;

class ChartSeriesLayout2 extends ShapeNode {
    private BarSeriesLayout plotLayout;
    private ChartSeriesContext chartView;
    /**
     * One inner list per series, holding labels in point order. Row index r here is matched
     * against item r of plotLayout.collectAll() in onLayout and onPending.
     */
    private GenericList<GenericList<ChartLabelItem>> cellRows = new GenericList<GenericList<ChartLabelItem>>();

    ChartSeriesLayout2(ChartSeriesContext chartView, BarSeriesLayout plotLayout) {
        ChartPlotLayout chart = chartView.getChart();
        this.chartView = chartView;
        this.plotLayout = plotLayout;
        // Each enumerator is disposed in a finally block, but only when it implements Disposable,
        // so an exception while building labels still releases it.
        Iterator seriesIterator = chart.getAllSeries().getEnumerator();
        try {
            while (seriesIterator.hasNext()) {
                ChartSeries5 series = (ChartSeries5) seriesIterator.next();
                GenericList<ChartLabelItem> row = new GenericList<ChartLabelItem>();
                cellRows.addItem(row);
                Iterator pointIterator = series.getPoints().getEnumerator();
                try {
                    while (pointIterator.hasNext()) {
                        SeriesPoint point = (SeriesPoint) pointIterator.next();
                        String text = NumberFormatter.format(point.getYValue(), point.getYNumberFormat(), false);
                        ChartLabelItem label = new ChartLabelItem(text, chartView);
                        // A missing value still gets a label, only hidden, so it keeps its cell
                        // and the later columns of that row stay in place.
                        label.setVisible(!point.hasMissingValue());
                        row.addItem(label);
                        // Labels become children of this node as well as cells in the grid, so
                        // they take part in the node tree's layout and drawing.
                        addChild(label);
                    }
                } finally {
                    if (TypeHelper.implementsType(pointIterator, Disposable.class)) {
                        ((Disposable) pointIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.implementsType(seriesIterator, Disposable.class)) {
                ((Disposable) seriesIterator).dispose();
            }
        }

        // Only the first series' type is checked, so there must be at least one series. Non-column
        // types keep series order, as do column types that are neither stacked nor percent-stacked
        // (the early return). Stacked and percent-stacked column types reverse the rows, so row 0
        // holds the last series.
        if (ChartTypes.isChartTypeColumn(((ChartSeries5) this.chartView.getChart().getAllSeries().get_Item(0)).getSeriesModel().getType())) {
            if (!ChartTypes.isStacked(((ChartSeries5) this.chartView.getChart().getAllSeries().get_Item(0)).getSeriesModel().getType()) && !ChartTypes.isPercentStacked(((ChartSeries5) this.chartView.getChart().getAllSeries().get_Item(0)).getSeriesModel().getType())) {
                return;
            }
            this.cellRows.reverse();
        }
    }

    @Override
    protected void onBeginLayout(LayoutSize containerSize) {
        Iterator rowIterator = cellRows.getEnumerator();
        try {
            while (rowIterator.hasNext()) {
                Iterator labelIterator = ((GenericList) rowIterator.next()).getEnumerator();
                try {
                    while (labelIterator.hasNext()) {
                        ChartLabelItem label = (ChartLabelItem) labelIterator.next();
                        // Each label is measured against the whole container, then made taller by
                        // getCellPadding(); with a 10pt font a 12-high label is laid out 13.5
                        // high.
                        SizeF labelBounds = label.computeLabelBounds(containerSize).copy();
                        labelBounds.setHeight(labelBounds.getHeight() + getCellPadding());
                        label.layout(new LayoutSize(labelBounds.copy()));
                    }
                } finally {
                    if (TypeHelper.implementsType(labelIterator, Disposable.class)) {
                        ((Disposable) labelIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.implementsType(rowIterator, Disposable.class)) {
                ((Disposable) rowIterator).dispose();
            }
        }

        // The node's size is the container's size, not the sum of the label sizes.
        this.setWidth(containerSize.getX());
        this.setHeight(containerSize.getY());
    }

    /**
     * Intentionally empty; the node's size is set in onBeginLayout instead.
     */
    @Override
    protected void applyBounds(LayoutSize size) {
    }

    @Override
    protected void onLayout(LayoutSize layoutSize) {
        // Running top of the current row. With plot item heights 20 and 30, row centres fall at y
        // = 10 and y = 35.
        float offsetY = 0;
        for (int rowIndex = 0; rowIndex < plotLayout.collectAll().size(); rowIndex++) {
            float height = ((BarLayoutItem) plotLayout.collectAll().get_Item(rowIndex)).getHeight5();
            float y = offsetY + (height / 2);
            // Cells in a row share the width equally; width 300 with 3 labels gives cellWidth 100
            // and cell centres at 50, 150 and 250.
            float cellWidth = layoutSize.getX() / cellRows.get_Item(rowIndex).size();
            for (int cellIndex = 0; cellIndex < cellRows.get_Item(rowIndex).size(); cellIndex++) {
                float x = (cellWidth * cellIndex) + cellWidth / 2;
                ChartLabelItem label = cellRows.get_Item(rowIndex).get_Item(cellIndex);
                // Offsets are the label's top-left corner, so half of its measured size is
                // subtracted to centre it on (x, y).
                label.setOffsetX(x - label.getWidth5() / 2);
                label.setOffsetY(y - label.getHeight5() / 2);
                // Flags the label so its new offset is picked up.
                label.markDirty();
            }
            offsetY += ((BarLayoutItem) plotLayout.collectAll().get_Item(rowIndex)).getHeight5();
        }
    }

    // Extra height added to each label: 15% of the text size.
    final float getCellPadding() {
        return chartView.getTextStyle().getFontSize() * 0.15f;
    }

    @Override
    protected void onPending() {
        // The scope covers the parent node's absolute rectangle; exit() in the finally block pairs
        // with enter() even if drawing throws.
        FloatRectangle chartRect = new FloatRectangle(this.getParentNode().absoluteX(), this.getParentNode().absoluteY(),
                this.getParentNode().getWidth5(), this.getParentNode().getHeight5());
        RenderSwitch noChartScope = new RenderSwitch(this.chartView.getChart());
        noChartScope.enter(chartRect.copy());

        try {
            super.onPending();
            ChartPlotLayout chart = this.chartView.getChart();
            DataTableFormat dtFormat = (DataTableFormat) this.chartView.getChart().getChart().getDataTable();
            // Four separate lines in order top, left, bottom, right, all with the same outline
            // colour and line format.
            if (dtFormat.hasBorderOutline()) {
                ShapeRenderer2.fillShape(new PointF(this.absoluteX(), this.absoluteY()), new PointF(this.absoluteX() + this.getWidth5(), this.absoluteY()), this.chartView.getOutlineColor().copy(), (LineFormat5) dtFormat.getFormat().getLine(), chart);
                ShapeRenderer2.fillShape(new PointF(this.absoluteX(), this.absoluteY()), new PointF(this.absoluteX(), this.absoluteY() + this.getHeight5()), this.chartView.getOutlineColor().copy(), (LineFormat5) dtFormat.getFormat().getLine(), chart);
                ShapeRenderer2.fillShape(new PointF(this.absoluteX(), this.absoluteY() + this.getHeight5()), new PointF(this.absoluteX() + this.getWidth5(), this.absoluteY() + this.getHeight5()), this.chartView.getOutlineColor().copy(), (LineFormat5) dtFormat.getFormat().getLine(), chart);
                ShapeRenderer2.fillShape(new PointF(this.absoluteX() + this.getWidth5(), this.absoluteY()), new PointF(this.absoluteX() + this.getWidth5(), this.absoluteY() + this.getHeight5()), this.chartView.getOutlineColor().copy(), (LineFormat5) dtFormat.getFormat().getLine(), chart);
            }

            if (dtFormat.hasBorderHorizontal()) {
                float offsetY = 0;
                // Stops one short of the count because a separator goes only between rows. With
                // row heights 20, 30 and 25, lines are drawn at y + 20 and y + 50.
                for (int i = 0; i < plotLayout.collectAll().size() - 1; i++) {
                    offsetY += ((BarLayoutItem) plotLayout.collectAll().get_Item(i)).getHeight5();
                    ShapeRenderer2.fillShape(new PointF(this.absoluteX(), this.absoluteY() + offsetY), new PointF(this.absoluteX() + this.getWidth5(), this.absoluteY() + offsetY), this.chartView.getOutlineColor().copy(), (LineFormat5) dtFormat.getFormat().getLine(), chart);
                }
            }

            if (dtFormat.hasBorderVertical()) {
                // Column lines use the first row's cell count. With 4 cells across width 400 they
                // are drawn at x + 0, 100, 200 and 300. The first coincides with the left edge,
                // and none is drawn at the right edge.
                float width = this.getWidth5() / cellRows.get_Item(0).size();
                for (int i = 0; i < cellRows.get_Item(0).size(); i++) {
                    float x = this.absoluteX() + width * i;
                    ShapeRenderer2.fillShape(new PointF(x, this.absoluteY()), new PointF(x, this.absoluteY() + this.getHeight5()), this.chartView.getOutlineColor().copy(), (LineFormat5) dtFormat.getFormat().getLine(), chart);
                }
            }
        } finally {
            noChartScope.exit();
        }

    }
}
