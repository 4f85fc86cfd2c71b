/*
 * Sizes, places and fills one bar at a chart point, spanning from the first to the last visible
 * series label. onBeginLayout must run first: it sets the width from the plot width, the count of
 * points without missing values and the gap width, and it stores the three label fields. onLayout
 * and onPending read those fields. onLayout moves the helper child to the bar's top-left corner,
 * and onPending fills a rectangle at the helper's absolute position with this node's size. If
 * either visible label is missing, no height, offset or fill is set.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class BarChartLayout3 extends ShapeNode
{
    /**
     * Label with the smallest absoluteY among non-null labels whose owning point has no missing
     * value; its x becomes the bar's horizontal center.
     */
    private LabelLayoutBase lowestSeries;
    private LabelLayoutBase firstSeries;
    private LabelLayoutBase lastSeries;
    private LabelLayoutBase[] series;
    private ChartSeries chart;
    AxisLabelLayoutBase plotArea;
    /**
     * Child node whose offset marks the bar's top-left corner; onPending uses its absolute
     * position as the fill origin.
     */
    private CoordinatePair layoutHelper;

    @Override
    public int layer()
    {
        return 4;
    }

    // True when both the first and the last visible series label were found.
    private boolean markMeasured()
    {
        return this.firstSeries != null && this.lastSeries != null;
    }

    public BarChartLayout3(ChartSeries chart, LabelLayoutBase[] seriesLabels, AxisLabelLayoutBase plotArea)
    {
        this.series = seriesLabels;
        this.chart = chart;
        this.plotArea = plotArea;
        this.layoutHelper = new CoordinatePair();
        this.addChild(this.layoutHelper);
    }

    @Override
    protected void onBeginLayout(PointF sctachPoint)
    {
        // Points with a missing value get no bar slot, so they are left out of the divisor below.
        int hiddenCount = 0;
        for (int i = 0; i < chart.getPoints().size(); ++i)
        {
            if (((ChartPoint) chart.getPoints().get_Item(i)).hasMissingValue())
            {
                ++hiddenCount;
            }
        }
        // Bar width: plot width per shown point, narrowed by the gap width percentage.
        this.setWidth(TypeHelper.castToInt((double)(this.plotArea.getWidth5() / (this.chart.getPoints().size() - hiddenCount)) / (1.0f + chart.getSeriesModel().getGapWidth() / 100.0f), 14));
        this.lowestSeries = this.findLowestSeries();
        this.firstSeries = this.findFirstVisible();
        this.lastSeries = this.findLastVisible();
        // If either visible label is absent, the height from an earlier pass stays as it was.
        if (this.markMeasured())
        {
            this.setHeight(MathUtils.abs(this.lastSeries.absoluteY() - this.firstSeries.absoluteY()));
        }
        this.layoutHelper.layout(sctachPoint);
    }

    /**
     * Empty override, so the base class's bound handling does not run for this node.
     */
    @Override
    protected void applyBounds(PointF scratchPoint)
    {
    }

    @Override
    protected void onLayout(PointF scratchPoint)
    {
        if (this.markMeasured())
        {
            // Centers the bar on the label: a label x of 200 and a width of 40 put the left edge
            // at 180.
            this.layoutHelper.setOffsetX(this.lowestSeries.absoluteX() - this.getWidth5() / 2.0f);
            // The smaller y of the two labels becomes the top edge, whichever order the series run
            // in.
            this.layoutHelper.setOffsetY(this.firstSeries.absoluteY() <= this.lastSeries.absoluteY() ? this.firstSeries.absoluteY() : this.lastSeries.absoluteY());
        }
        ShapeNode[] children = this.getChildren();
        for (ShapeNode child : children)
        {
            child.markDirty();
        }
    }

    private LabelLayoutBase findLowestSeries()
    {
        LabelLayoutBase min = null;
        for (LabelLayoutBase inode : this.series)
        {
            // Skips null entries and labels of points with missing values; the first remaining
            // label seeds the minimum, and on equal y the earlier label is kept.
            if (!(inode == null || inode.getOwner().hasMissingValue()))
            {
                if (min == null)
                {
                    min = inode;
                }
                else if (inode.absoluteY() < min.absoluteY())
                {
                    min = inode;
                }
            }
        }
        return min;
    }

    private LabelLayoutBase findFirstVisible()
    {
        // Scans from index 0 and returns the first visible label, or null when none is visible.
        for (int i = 0; i < this.series.length; ++i)
        {
            if (this.series[i].isVisible2())
            {
                return this.series[i];
            }
        }
        return null;
    }

    private LabelLayoutBase findLastVisible()
    {
        // Scans backward, so the visible label with the highest index is returned; null when none
        // is visible.
        for (int i = this.series.length - 1; i >= 0; --i)
        {
            if (this.series[i].isVisible2())
            {
                return this.series[i];
            }
        }
        return null;
    }

    @Override
    protected void onPending()
    {
        if (this.markMeasured())
        {
            FloatRectangle raw = new FloatRectangle(this.layoutHelper.absoluteX(), this.layoutHelper.absoluteY(), this.getWidth5(), this.getHeight5());
            // The flag is true when the first label sits lower than the last, that is, when it has
            // the larger y.
            this.chart.drawShapeFill(raw.copy(), this.firstSeries.absoluteY() > this.lastSeries.absoluteY());
        }
    }
}
