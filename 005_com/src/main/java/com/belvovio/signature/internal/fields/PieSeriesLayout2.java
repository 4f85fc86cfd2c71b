/*
 * Tunes the perspective axis layout for a series of chart type 14 and for every other series. A
 * type-14 series gets a horizontal scale per point and, without auto layout, a vertical shift from
 * computeLabelShift. Any other series is turned 90 degrees and stacks its segments vertically. Its
 * stacked height is held to three quarters of the plot width, and when it is shorter half the
 * spare width is added to both left and right.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;

final class PieSeriesLayout2 extends PerspectiveAxisLayout {
    PieSeriesLayout2(ChartTitle chartSpace, TripleValueProvider series,
            RenderContext5 docLayout, EmfPlusPoint chartArea,
            boolean graphicFrame) throws Exception {
        super(chartSpace, series, docLayout, chartArea, graphicFrame);
    }

    /**
     * Returns a quarter of the height that exceeds 0.42 times the width, or 0 when height over
     * width is at most 0.42. For width 100 and height 60 the ratio is 0.6, giving (60 - 42) / 4 =
     * 4.5, while height 40 gives 0. PlotAreaLayout also uses it to shrink pie bounds.
     */
    static float computeLabelShift(float plotAreaWidth,
            float plotAreaHeight) {
        double dAspectRatio = plotAreaHeight / plotAreaWidth;
        if (dAspectRatio > 0.42) {
            return (float) (plotAreaHeight - 0.42f * plotAreaWidth) / 4;
        }
        return 0;
    }

    @Override
    protected final void updateScale() {
        if (isPieSeries()) {
            applyScale(getPlotWidth() / this.series.getPointCount());
            // isPieSeries is already true here, so only isAutoLayout decides whether top and
            // bottom both move by the same shift.
            if (!isAutoLayout() && isPieSeries()) {
                float dLabelWidthRatio = computeLabelShift(this.bounds.getWidth(),
                        this.bounds.getHeight());
                this.top += dLabelWidthRatio;
                this.bottom += dLabelWidthRatio;
            }
        } else {
            this.xStep = 0;
            this.yStep = getPlotHeight() / getSegmentCount();
        }
    }

    @Override
    protected final void adjustOriginForDepth() throws Exception {
        super.adjustOriginForDepth();
        if (!isPieSeries()) {
            // When the total series height exceeds three quarters of the plot width, yStep is cut
            // to fit and bottom is clamped toward the centred position, by max or min depending on
            // the first axis's effective position.
            float dSeriesHeight = this.yStep * getSegmentCount();
            if (dSeriesHeight > (float) 3 * getPlotWidth() / 4) {
                float dHorzProjPlotHeight = (float) 3 * getPlotWidth()
                        / 4;
                this.yStep = dHorzProjPlotHeight / getSegmentCount();
                this.bottom = firstAxis.getEffectivePosition() == 0
                        ? Math.max(this.bottom,
                                (getBounds().getHeight()
                                        - dHorzProjPlotHeight) / 2)
                        : Math.min(this.bottom,
                                (getBounds().getHeight()
                                        - dHorzProjPlotHeight) / 2);
                this.top = getBounds().getHeight()
                        - this.bottom;
            } else {
                float dPlotMargin = (getPlotWidth()
                        - (dSeriesHeight * (float) 4 / 3)) / 2;
                this.left += dPlotMargin;
                this.right += dPlotMargin;
            }
        }
    }

    @Override
    protected final void adjustLabelPlacement() {
    }

    @Override
    protected final int getRotationAngle() {
        if (isPieSeries()) {
            return super.getRotationAngle();
        }
        return 90;
    }

    @Override
    protected final int getSegmentCount() {
        return this.series.getPoints().size() - 1;
    }

    @Override
    protected final boolean isStaggered() {
        return true;
    }

    private boolean isPieSeries() {
        if (this.series
                .getChartType() == 14) {
            return true;
        }
        return false;
    }
}
