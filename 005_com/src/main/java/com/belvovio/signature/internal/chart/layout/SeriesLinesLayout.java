/*
 * Layout node for a chart series' two series lines, visible only when the series model reports
 * series lines. getCorners copies four points into the stored corners. onPending shifts those
 * corners by the node's absolute position and draws shadow lines from A to C and from B to D.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.codec.PointF;

class SeriesLinesLayout extends ShapeNode {
    private final ChartSeries5 chart;

    @Override
    public boolean isVisible2() {
        return chart.getSeriesModel().hasSeriesLines();
    }

    private PointF cornerA = new PointF();

    private PointF cornerB = new PointF();

    private PointF cornerC = new PointF();

    private PointF cornerD = new PointF();

    public SeriesLinesLayout(ChartSeries5 chartModel) {
        chart = chartModel;
    }

    /**
     * Copies each argument into its corner field; the arguments themselves are not changed.
     */
    public final void getCorners(PointF a, PointF b, PointF c, PointF d) {
        a.copyTo(cornerA);
        b.copyTo(cornerB);
        c.copyTo(cornerC);
        d.copyTo(cornerD);
    }

    @Override
    protected void onPending() {
        float dx = absoluteX();
        float dy = absoluteY();
        // The offset is written back into the fields, so the corners must be set again before each
        // pass or the shift accumulates.
        GeometryUtils2.offsetPoint(cornerA.copy(), dx, dy).copyTo(cornerA);
        GeometryUtils2.offsetPoint(cornerC.copy(), dx, dy).copyTo(cornerC);
        GeometryUtils2.offsetPoint(cornerB.copy(), dx, dy).copyTo(cornerB);
        GeometryUtils2.offsetPoint(cornerD.copy(), dx, dy).copyTo(cornerD);

        chart.drawShadowLine(cornerA.copy(), cornerC.copy());
        chart.drawShadowLine(cornerB.copy(), cornerD.copy());
    }
}
