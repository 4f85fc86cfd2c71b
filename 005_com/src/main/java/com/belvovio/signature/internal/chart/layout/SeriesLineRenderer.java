/*
 * Draws one axis line of a chart, either as a straight line or, for radar charts, as a closed
 * polygon. Layout sizes the node during onBeginLayout. onPending then draws through the chart axis
 * in absolute coordinates, and the reversed flag picks drawLineReversed over drawLine. Whether the
 * chart counts as radar is decided by maxLayer each time it is needed, from the series type of the
 * first label item.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.core.codec.PointF;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class SeriesLineRenderer extends ShapeNode {
    private AxisLabelLayoutBase chart;
    private boolean reversed;
    private float scale;

    public SeriesLineRenderer(AxisLabelLayoutBase chart, boolean reversed, float markMeasured) {
        this.chart = chart;
        this.reversed = reversed;
        this.scale = markMeasured;
    }

    @Override
    public int layer() {
        // This renderer always reports layer 2.
        return 2;
    }

    public final float markMeasured() {
        return this.scale;
    }

    @Override
    protected void onBeginLayout(LayoutSize request) {
        // A non-radar line is one unit thick: it is horizontal across the requested width when the
        // chart has category labels, and vertical down the requested height otherwise. A radar
        // chart gets a square with a side of twice the mark measure, so a mark of 50 gives a 100 ×
        // 100 box.
        if (!this.maxLayer()) {
            if (this.chart.hasCategoryLabels()) {
                this.setWidth(request.getWidth());
                this.setHeight(1f);
            } else {
                this.setWidth(1f);
                this.setHeight(request.getHeight());
            }
        } else {
            this.setWidth(this.markMeasured() * 2f);
            this.setHeight(this.markMeasured() * 2f);
        }
    }

    @Override
    protected void applyBounds(LayoutSize allocation) {
    }

    @Override
    protected void onPending() {
        // A non-radar chart draws a single edge line; a radar chart draws the polygon.
        if (!this.maxLayer()) {
            this.isEffectivelyVisible();
        } else {
            this.drawRadarSeries();
        }
    }

    private void drawRadarSeries() {
        // The step is one full turn divided by the number of tick labels, so four labels give π/2.
        // With no labels the loop never runs, and nothing is drawn.
        double d = (2d * Math.PI) / this.chart.getParent2().tickLabelItems.size();
        double x = this.getWidth5() / 2f;
        double y = this.getHeight5() / 2f;
        // The first vertex is at π/2, the top of the box. Since y is subtracted, decreasing the
        // angle moves clockwise on screen, through the right, bottom and left vertices for n = 4.
        double angle = Math.PI / 2d;
        // The radius is half the width, which is the mark measure because the box is square. A
        // mark of 50 puts the top vertex at (50, 0).
        double length = this.getWidth5() / 2f;
        PointF prevPt = PointF.empty.copy();
        for (int i = 0; i < this.chart.getParent2().tickLabelItems.size(); i++) {
            double resultX = x + (length * MathUtils.cos(angle));
            double resultY = y - (length * MathUtils.sin(angle));
            PointF pt = new PointF((float) resultX, (float) resultY);
            // At the first vertex the previous point is set to angle plus one step, which is the
            // last vertex of the clockwise walk. The first edge drawn therefore closes the
            // polygon.
            if (i == 0) {
                double nextX = x + (length * MathUtils.cos(angle + d));
                double nextY = y - (length * MathUtils.sin(angle + d));
                prevPt = new PointF((float) nextX, (float) nextY);
            }

            // Edges shorter than or equal to 1 unit on both axes are skipped, and prevPt stays in
            // place, so the next edge starts from the last vertex that was drawn.
            if (MathUtils.abs(pt.getX() - prevPt.getX()) > 1 || MathUtils.abs(pt.getY() - prevPt.getY()) > 1) {
                if (this.reversed) {
                    this.chart.getAxis().drawLineReversed(this.absoluteX() + (float) resultX,
                            this.absoluteY() + (float) resultY, this.absoluteX() + prevPt.getX(),
                            this.absoluteY() + prevPt.getY());
                } else {
                    this.chart.getAxis().drawLine(this.absoluteX() + (float) resultX,
                            this.absoluteY() + (float) resultY, this.absoluteX() + prevPt.getX(),
                            this.absoluteY() + prevPt.getY());
                }

                pt.copyTo(prevPt);
            }

            angle -= d;
        }
    }

    private void isEffectivelyVisible() {
        // The line runs along the top edge of the node when the chart has category labels, and
        // down its left edge otherwise, matching the sizes set in onBeginLayout.
        if (this.chart.hasCategoryLabels()) {
            if (this.reversed) {
                this.chart.getAxis().drawLineReversed(this.absoluteX(), this.absoluteY(),
                        this.absoluteX() + this.getWidth5(), this.absoluteY());
            } else {
                this.chart.getAxis().drawLine(this.absoluteX(), this.absoluteY(), this.absoluteX() +
                        this.getWidth5(), this.absoluteY());
            }
        } else {
            if (this.reversed) {
                this.chart.getAxis().drawLineReversed(this.absoluteX(), this.absoluteY(), this.absoluteX(),
                        this.absoluteY() + this.getHeight5());
            } else {
                this.chart.getAxis().drawLine(this.absoluteX(), this.absoluteY(), this.absoluteX(),
                        this.absoluteY() + this.getHeight5());
            }
        }
    }

    private boolean maxLayer() {
        // This needs at least one entry in labelItems, because only the first entry's series type
        // is checked.
        return ChartTypes
                .isChartTypeRadar(this.chart.labelItems.get_Item(0).getSeries().getType());
    }
}
